#!/usr/bin/env python3
"""R files for build/android.sh.
check RTXT R.java...           fails when a committed id differs from the linked table
java RTXT LIB_RTXT PKG OUT     a library's R class with the linked table's values
"""
import collections, os, re, sys


def committed(paths):
    ids = {}
    for path in paths:
        kind = None
        for line in open(path):
            m = re.search(r'static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r'static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if m and kind != 'styleable':
                value = int(m.group(2), 0)
                if ids.setdefault((kind, m.group(1)), value) != value:
                    sys.exit(f'{path}: {kind}.{m.group(1)} has two committed ids')
    return ids


def symbols(rtxt):
    table = {}
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


cmd = sys.argv[1]
if cmd == 'check':
    table = symbols(sys.argv[2])
    drift = [f'{k}.{f}: committed 0x{v:08x}, linked {table[(k, f)][1]}'
             for (k, f), v in sorted(committed(sys.argv[3:]).items())
             if (k, f) in table and int(table[(k, f)][1], 0) != v]
    if drift:
        sys.exit('Resource ids drifted from the committed R.java files:\n' + '\n'.join(drift))
elif cmd == 'java':
    table, lib = symbols(sys.argv[2]), symbols(sys.argv[3])
    pkg, out = sys.argv[4], sys.argv[5]
    classes = collections.defaultdict(list)
    for (kind, field), (jtype, _) in sorted(lib.items()):
        if (kind, field) in table:
            value = table[(kind, field)][1].replace('{', '').replace('}', '').strip()
            init = f'new int[]{{{value}}}' if jtype == 'int[]' else value
            classes[kind].append(f'    public static {jtype} {field} = {init};')
    folder = os.path.join(out, *pkg.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for kind, lines in classes.items():
            f.write(f'  public static final class {kind} {{\n' + '\n'.join(lines) + '\n  }\n')
        f.write('}\n')
