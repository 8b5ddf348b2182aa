#!/usr/bin/env bash
# Android build step (Maven's generate-sources): puts the classes of each AAR that Maven copied
# into target/aar on the class paths, and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
res=() packages=() seen=" "
for scope in main test; do
  dest=$t/classes
  [ $scope = test ] && dest=$t/test-classes
  mkdir -p $dest
  for aar in $t/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    x=$t/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$x" && mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $dest
    done
    # The library's own R class: its resources are linked once, under its package.
    if [ $scope = main ] && [ -s "$x/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
      [ -d "$x/res" ] || continue
      sum=$(cd "$x" && find res -type f -print0 | sort -z | xargs -0 cat | md5sum | cut -d' ' -f1)
      if [[ "$seen" != *" $sum "* ]]; then
        seen+="$sum "
        res+=(-S "$x/res")
      fi
    fi
  done
done
mkdir -p $t/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res -A src/main/assets "${res[@]}" --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
