#!/usr/bin/env bash
# The tree-sitter grammars of the highlighter (com.telmevel.languages.*.TreeSitter*), from the grammar
# sources that npm serves, installed into .tree-sitter-grammars/ (gitignored) only when missing.
#   tools/tree-sitter-grammars.sh install      installs the npm packages (.ci/run)
#   tools/tree-sitter-grammars.sh OUT_DIR JAVA_HOME   also builds OUT_DIR/libtree-sitter-<lang>.so with gcc (Maven)
# The versions are the last ones whose parser.c has LANGUAGE_VERSION 14: ktreesitter-jvm 0.24.1 bundles the
# tree-sitter 0.24 runtime, which loads ABI 13-14 only. tree-sitter-comment is left out: npm serves it only as ABI 15.
set -euo pipefail
mode=${1:-install}
java_home=${2:-}
cd "$(dirname "$0")/.."
dir=.tree-sitter-grammars
# <npm package>@<version> <binding package and class name>
grammars=(
  "tree-sitter-c@0.23.6 c C"
  "tree-sitter-css@0.23.2 css Css"
  "tree-sitter-html@0.23.2 html Html"
  "tree-sitter-java@0.23.5 java Java"
  "tree-sitter-javascript@0.23.1 javascript Javascript"
  "tree-sitter-python@0.23.6 python Python"
)
missing=()
for g in "${grammars[@]}"; do
  set -- $g
  pkg=${1%@*}; want=${1##*@}
  have=$(sed -n 's/^  "version": "\(.*\)",$/\1/p' $dir/node_modules/$pkg/package.json 2>/dev/null || true)
  [ "$have" = "$want" ] || missing+=("$1")
done
if [ ${#missing[@]} -gt 0 ]; then
  mkdir -p $dir
  npm install --prefix $dir --no-audit --no-fund --silent --ignore-scripts "${missing[@]}"
fi
[ "$mode" = install ] && exit 0

out=$mode
mkdir -p "$out"
for g in "${grammars[@]}"; do
  set -- $g
  src=$dir/node_modules/${1%@*}/src
  scanner=(); [ -f $src/scanner.c ] && scanner=($src/scanner.c)
  gcc -shared -fPIC -O2 -I$src -I"$java_home/include" -I"$java_home/include/linux" \
    -DLANG=$2 -DCLASS=$3 -o "$out/libtree-sitter-$2.so" \
    src/main/c/treesitter/language.c $src/parser.c "${scanner[@]}"
done
