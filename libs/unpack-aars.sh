#!/usr/bin/env bash
# Takes the AARs in $1/aars apart: classes.jar (and libs/*.jar) into $1/classes, res/ into $1/aar/<name>/res,
# each AAR's package into $1/aar/packages.txt (for aapt's --extra-packages).
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
: > "$target/aar/packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1 >> "$target/aar/packages.txt"
  fi
done
