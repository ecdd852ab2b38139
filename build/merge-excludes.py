#!/usr/bin/env python3
"""git merge driver for build/compile-excludes.txt: a path stays excluded only while both sides keep it;
a path that either side newly excludes is kept. Usage: merge-excludes.py BASE OURS THEIRS (result in OURS)."""
import sys

base, ours, theirs = (open(p, encoding="utf-8").read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
keep = (o & t) | (o - b) | (t - b)
header = [line for line in ours if line.startswith("#")]
paths = sorted(line for line in keep if line and not line.startswith("#"))
with open(sys.argv[2], "w", encoding="utf-8") as f:
    f.write("\n".join(header + paths) + "\n")
