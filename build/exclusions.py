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


def errors(files, classes='/classes', extra=''):
    subprocess.run(['rm', '-rf', out + classes])
    os.makedirs(out + classes)
    with open(out + '/list.txt', 'w') as f:
        f.write('\n'.join(files))
    log = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '1.8', '-target', '1.8',
                          '-Xmaxerrs', '100000', '-d', out + classes, '-cp', extra + classpath, '@' + out + '/list.txt'],
                         capture_output=True, text=True).stderr
    found = {}
    for m in re.finditer(r'^(\S+\.java):\d+: error: (.*)\n.*\n.*\n(?:\s+symbol:\s+(.*))?', log, re.M):
        found.setdefault(m.group(1), m.group(2) + (': ' + m.group(3) if m.group(3) else ''))
    return found


def leave_out(files, **kwargs):
    """Drops the files with errors, then those that fail without them, until the rest compiles."""
    reasons, current, first = {}, list(files), True
    while True:
        found = errors(current, **kwargs)
        if not found:
            return reasons
        for name, message in found.items():
            reasons[name] = message if first else 'uses a file that is excluded (' + message + ')'
        current = [f for f in current if f not in found]
        first = False


def write(reasons, tag, roots):
    lines = []
    for name in sorted(reasons):
        rel = next((name[len(r):] for r in roots if name.startswith(r)), None)
        if rel is None:
            sys.exit('generated file does not compile: ' + name + ': ' + reasons[name])
        reason = reasons[name].replace('--', '-').replace('<', '(').replace('>', ')')
        lines.append('                        <%s>%s</%s><!-- %s -->' % (tag, rel, tag, reason))
    pom = open('pom.xml').read()
    start = pom.index('<!-- EXCLUDED' if tag == 'exclude' else '<!-- TESTS EXCLUDED')
    start = pom.index('\n', start) + 1
    end = pom.index('                    </%ss>' % tag, start)
    open('pom.xml', 'w').write(pom[:start] + ''.join(l + '\n' for l in lines) + pom[end:])
    return len(lines)


reasons = leave_out(sources)
print('%d of %d files excluded' % (write(reasons, 'exclude', roots), len(sources)))
tests = subprocess.run(['find', 'src/test/java', '-name', '*.java'], capture_output=True, text=True).stdout.split()
test_cp = out + '/classes:'
reasons = leave_out(tests, classes='/test-classes', extra=test_cp)
print('%d of %d test files excluded' % (write(reasons, 'testExclude', ('src/test/java/',)), len(tests)))
