#!/usr/bin/env bash
# Builds AppCompat's AAR tree in, as Android's build would: each AAR's classes onto the class path,
# its resources into the APK that Robolectric reads, and an R class for its package (Debian's aapt
# writes one R.java; the packages' copies differ only in their package line).
# The pom runs it: build-aars.sh AAR_DIR CLASSES_DIR R_SOURCES_DIR FRAMEWORK_RES APK
set -euo pipefail
aars=$1 classes=$2 gen=$3 framework=$4 apk=$5
manifest=$(pwd)/src/main/AndroidManifest.xml
res=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  [ ! -f "$dir/classes.jar" ] || (cd "$classes" && jar xf "$dir/classes.jar")
  [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
rm -rf "$gen" && mkdir -p "$gen/aapt"
aapt package -f -m -M "$manifest" -I "$framework" "${res[@]}" --auto-add-overlay -J "$gen/aapt" -F "$apk"
r=$(find "$gen/aapt" -name R.java)
for package in "${packages[@]}"; do
  mkdir -p "$gen/${package//.//}"
  sed "s/^package .*;/package $package;/" "$r" >"$gen/${package//.//}/R.java"
done
rm -rf "$gen/aapt"
