"""Copies the project's R classes for compiling, with attr and anim ids (and the styleable arrays
made of attr ids) taken from aapt's R: aapt 1 requires attr to be the package's first type, so those
two types cannot keep the ids the project's R classes give them. All other ids stay as they are.
usage: fixed_r.py AAPT_R OUT_DIR PROJECT_R..."""
import os, re, sys

aapt_r, out_dir, sources = sys.argv[1], sys.argv[2], sys.argv[3:]
new = {}
typ = None
for line in open(aapt_r, encoding='utf-8'):
    c = re.search(r'static final class (\w+)', line)
    if c:
        typ = c.group(1)
    f = re.search(r'public static final int (\w+)=(0x[0-9a-fA-F]+);', line)
    if f and typ in ('attr', 'anim'):
        new[(typ, f.group(1))] = int(f.group(2), 16)
for src in sources:
    text = open(src, encoding='utf-8').read()
    remap = {}
    out, typ = [], None
    for line in text.split('\n'):
        c = re.search(r'static final class (\w+)', line)
        if c:
            typ = c.group(1)
        f = re.search(r'(public static int (\w+) = )(-?\d+);', line)
        if f and typ in ('attr', 'anim') and (typ, f.group(2)) in new:
            value = new[(typ, f.group(2))]
            remap[int(f.group(3))] = value
            line = line.replace(f.group(0), '%s%d;' % (f.group(1), value))
        out.append(line)
    text = '\n'.join(out)
    # literal attr ids inside styleable arrays
    text = re.sub(r'\{([\d, ]+)\}', lambda m: '{' + ', '.join(str(remap.get(int(v), int(v))) for v in m.group(1).split(',')) + '}', text)
    pkg = re.search(r'^package ([\w.]+);', text, re.M).group(1)
    d = os.path.join(out_dir, pkg.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write(text)
