#!/usr/bin/env bash
# Compiles the build into a private folder (default target/) and prints the compiler's errors.
# Usage: bash build/check.sh [build-dir]
dir=${1:-$(dirname "$0")/../target}
mkdir -p "$dir"
cd "$(dirname "$0")/.." || exit 1
mvn -B -o -Dbuild.dir="$(cd "$dir" && pwd)" compile > "$dir/compile.log" 2>&1
status=$?
grep -E '^\[ERROR\] (/|file:)|^e: ' "$dir/compile.log" | sed "s#$(cd "$dir" && pwd)/gen/src/#src/main/java/#"
grep -E 'BUILD (SUCCESS|FAILURE)' "$dir/compile.log"
exit $status
