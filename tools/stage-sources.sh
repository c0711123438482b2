#!/usr/bin/env bash
# Staged build: links the sources listed in tools/staged-sources.txt (files or folders under
# src/main/java, one per line, '#' comments) into <build dir>/staged-src, which kotlinc and javac
# compile. The list grows as packages compile; it ends as the whole of src/main/java.
#   stage-sources.sh <basedir> <build dir>
set -euo pipefail
BASE=$1; OUT=$2; SRC=$BASE/src/main/java; DST=$OUT/staged-src
rm -rf "$DST"; mkdir -p "$DST"
LIST=$BASE/tools/staged-sources.txt
# STAGE_ALL=1 stages the whole of src/main/java (less the leave-out list), to see every error at once
[ -z "${STAGE_ALL:-}" ] || { LIST=$(mktemp); ls "$SRC" > "$LIST"; }
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | while IFS= read -r entry; do
  [ -n "$entry" ] || continue
  [ -e "$SRC/$entry" ] || { echo "staged-sources.txt: no such path: $entry" >&2; exit 1; }
  find "$SRC/$entry" -type f \( -name '*.java' -o -name '*.kt' \) | while IFS= read -r f; do
    rel=${f#$SRC/}; mkdir -p "$DST/$(dirname "$rel")"; ln -sf "$f" "$DST/$rel"
  done
done
# leave-out list: first-commit files that can't compile (README names each with why)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/tools/left-out.txt" | while IFS= read -r entry; do
  if [ -n "$entry" ]; then rm -rf "${DST:?}/$entry"; fi
done
echo "staged $(find "$DST" -type l | wc -l) source files"
