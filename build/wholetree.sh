#!/usr/bin/env bash
# The whole-tree compile: javac over every source file (src/main/java, stubs, the generated R) on
# the build's class path, errors grouped by file. Needs one `mvn generate-sources` first (the
# unpacked AARs in target/). Usage: build/wholetree.sh OUTDIR [PATH-PREFIX-FILTER]
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:?outdir}; filter=${2:-}
mkdir -p "$out/r" "$out/classes"
cd "$base"
[ -f target/classpath.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
resargs=(-S src/main/res); packages=com.talvivia.android.lib.charging:com.bridenor.mediation.core.sdk
for aar in target/aars/*/; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then resargs+=(-S "$aar/res"); packages=$packages:$pkg; fi
done
rm -rf "$out/r"/*
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${resargs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/r" --extra-packages "$packages" \
    > "$out/aapt.log" 2>&1 || { echo "aapt failed:"; cat "$out/aapt.log"; exit 1; }
find src/main/java stubs "$out/r" -name '*.java' 2>/dev/null > "$out/sources.txt"
rm -rf "$out/classes"; mkdir -p "$out/classes"
javac -nowarn -encoding UTF-8 -source 1.8 -target 1.8 -Xmaxerrs 100000 -d "$out/classes" \
    -cp "target/classes:$(cat target/classpath.txt)" @"$out/sources.txt" > "$out/javac.log" 2>&1
echo "errors: $(grep -c 'error:' "$out/javac.log") in $(grep 'error:' "$out/javac.log" | cut -d: -f1 | sort -u | wc -l) files (full log: $out/javac.log)"
if [ -n "$filter" ]; then
    grep 'error:' "$out/javac.log" | grep -F "$filter" | cut -d: -f1 | sort | uniq -c | sort -rn
fi
