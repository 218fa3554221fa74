#!/usr/bin/env bash
# Runs in generate-sources. Links every source file of src/main/java into target/app-src, less the files
# listed in src/build/left-out.txt (the files that can't compile yet; see README "Left out").
set -euo pipefail
T=target/app-src; rm -rf "$T"; mkdir -p "$T"
# the app's classes of an earlier build, with what Hilt generated (else it takes its root as processed already)
rm -rf target/classes/com/priretia target/classes/com/ixnerio target/classes/com/ralvoza target/classes/hilt_aggregated_deps \
  target/classes/dagger/hilt/internal/*/codegen target/generated-sources/kapt target/kaptStubs
declare -A OUT
while read -r f _; do [ -n "$f" ] && [ "${f:0:1}" != "#" ] && OUT[$f]=1; done < src/build/left-out.txt
cd src/main/java
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | while read -r f; do
  [ -n "${OUT[$f]:-}" ] && continue
  mkdir -p "../../../$T/$(dirname "$f")"; ln -s "$PWD/$f" "../../../$T/$f"
done
