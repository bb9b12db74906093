#!/usr/bin/env python3
"""Points class files built on the old android.support library at its AndroidX successors, as the
Android build's jetifier does: rewrites the names in each class file's constant pool.
usage: jetify.py DIR...  (every .class below each DIR, rewritten in place)"""
import os, re, struct, sys

MAP = {
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/annotation/": "androidx/annotation/",
}
PATTERN = re.compile("|".join(re.escape(k) + ("" if k.endswith("/") else r"(?=[;$<.]|$)") for k in MAP)
                     + "|" + "|".join(re.escape(k.replace("/", ".")) + r"(?=[$.]|$)" for k in MAP if not k.endswith("/")))
DOTTED = {k.replace("/", "."): v.replace("/", ".") for k, v in MAP.items()}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass")
            new = PATTERN.sub(lambda m: MAP.get(m.group(0)) or DOTTED[m.group(0)], text)
            changed |= new != text
            raw = new.encode("utf-8", "surrogatepass")
            out.append(b"\x01" + struct.pack(">H", len(raw)) + raw)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out) if changed else None


for root in sys.argv[1:]:
    for folder, _, files in os.walk(root):
        for name in files:
            if name.endswith(".class"):
                path = os.path.join(folder, name)
                with open(path, "rb") as f:
                    new = rewrite(f.read())
                if new is not None:
                    with open(path, "wb") as f:
                        f.write(new)
