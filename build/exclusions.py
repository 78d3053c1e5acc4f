#!/usr/bin/env python3
"""Writes the pom's exclusion list: the source files that do not compile yet, each with its reason.

Runs the whole-tree compile (build/wholetree.sh), then drops the files with errors, and those that
then fail, until the rest compiles; the pom lists what was dropped between its EXCLUDED markers.
Usage, from the project root, after one `mvn generate-sources`: python3 build/exclusions.py
"""
import os, re, subprocess, sys

out = 'target/exclusions'
subprocess.run(['bash', 'build/wholetree.sh', out], check=True, stdout=subprocess.DEVNULL)
classpath = 'target/classes:' + open('target/classpath.txt').read().strip()
sources = [s.strip() for s in open(out + '/sources.txt') if s.strip()]
roots = ('src/main/java/', 'stubs/')


def errors(files):
    subprocess.run(['rm', '-rf', out + '/classes'])
    os.makedirs(out + '/classes')
    with open(out + '/list.txt', 'w') as f:
        f.write('\n'.join(files))
    log = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '1.8', '-target', '1.8',
                          '-Xmaxerrs', '100000', '-d', out + '/classes', '-cp', classpath, '@' + out + '/list.txt'],
                         capture_output=True, text=True).stderr
    found = {}
    for m in re.finditer(r'^(\S+\.java):\d+: error: (.*)\n.*\n.*\n(?:\s+symbol:\s+(.*))?', log, re.M):
        found.setdefault(m.group(1), m.group(2) + (': ' + m.group(3) if m.group(3) else ''))
    return found


reasons = {}
current = list(sources)
first = True
while True:
    found = errors(current)
    if not found:
        break
    for name, message in found.items():
        reasons[name] = message if first else 'uses a file that is excluded (' + message + ')'
    current = [s for s in current if s not in found]
    first = False
lines = []
for name in sorted(reasons):
    rel = next((name[len(r):] for r in roots if name.startswith(r)), None)
    if rel is None:
        sys.exit('generated file does not compile: ' + name + ': ' + reasons[name])
    reason = reasons[name].replace('--', '-').replace('<', '(').replace('>', ')')
    lines.append('                        <exclude>%s</exclude><!-- %s -->' % (rel, reason))
pom = open('pom.xml').read()
start = pom.index('<!-- EXCLUDED')
start = pom.index('\n', start) + 1
end = pom.index('                    </excludes>', start)
open('pom.xml', 'w').write(pom[:start] + ''.join(l + '\n' for l in lines) + pom[end:])
print('%d of %d files excluded' % (len(lines), len(sources)))
