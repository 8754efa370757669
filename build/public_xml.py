"""Reads `aapt dump resources` on stdin and the project's R classes named as arguments; prints a
public.xml that gives each existing resource the id its R class holds. Attrs and anims are left to
aapt: aapt 1 requires attr to be the package's first type (0x01), where the R classes put anim."""
import re, sys

existing = {}
for line in sys.stdin:
    m = re.search(r'resource 0x[0-9a-f]+ [\w.]+:(\w+)/([\w.\-]+)', line)
    if m:
        existing[(m.group(1), m.group(2).replace('.', '_'))] = m.group(2)
pinned, used = {}, set()
for path in sys.argv[1:]:
    typ = None
    for line in open(path, encoding='utf-8'):
        c = re.search(r'static final class (\w+)', line)
        if c:
            typ = c.group(1)
            continue
        f = re.search(r'public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);', line)
        if f and typ and typ not in ('styleable', 'attr', 'anim'):
            key = (typ, f.group(1))
            rid = int(f.group(2), 0) & 0xffffffff
            if key in existing and key not in pinned and rid not in used:
                pinned[key] = rid
                used.add(rid)
print('<resources>')
for (typ, field), rid in sorted(pinned.items(), key=lambda kv: kv[1]):
    print('<public type="%s" name="%s" id="0x%08x"/>' % (typ, existing[(typ, field)], rid))
    if typ == 'id':  # ids that layouts declare with @+id are defined here too, for aapt's check
        print('<item type="id" name="%s"/>' % existing[(typ, field)])
print('</resources>')
