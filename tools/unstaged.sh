#!/usr/bin/env bash
# Prints, per folder, the sources under src/main/java that the staged build does not compile yet
# (neither in tools/staged-sources.txt nor in tools/left-out.txt). Run from the project root.
set -euo pipefail
list() { sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$1" | while IFS= read -r e; do
  [ -n "$e" ] && [ -e "src/main/java/$e" ] && find "src/main/java/$e" -type f \( -name '*.kt' -o -name '*.java' \); done | sort -u; }
comm -23 <(find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort) \
         <(sort -u <(list tools/staged-sources.txt) <(list tools/left-out.txt)) |
  sed 's#^src/main/java/##' | xargs -r -n1 dirname | sort | uniq -c | sort -k2
