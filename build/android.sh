#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. src/main/java, less the files listed in the excluded list, into BUILD/src-main;
#  2. the classes of each AAR into BUILD/classes (test AARs into BUILD/test-classes);
#  3. Debian's aapt2 compiles the libraries' res and src/main/res, links them against framework-res.apk with the ids
#     of build/resource-ids.txt, and fails when an id of the committed R.java files drifts from the linked table;
#  4. R classes for the library packages (not for the four committed ones) and Robolectric's test_config.properties.
set -euo pipefail
B=$1; EXCLUDED=$2; FW=$3
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"

rm -rf "$B/src-main"; mkdir -p "$B/src-main" "$B/classes" "$B/test-classes" "$B/android" "$B/generated-sources/r"
cp -r src/main/java/. "$B/src-main/"
if [ -f "$EXCLUDED" ]; then
  grep -v '^\s*\(#\|$\)' "$EXCLUDED" | while read -r f; do rm -f "$B/src-main/$f"; done || true
fi

unpack() { # aar, classes dir, res dir
  local aar=$1 out=$2 name; name=$(basename "$aar" .aar)
  [ -f "$B/aar/$name.done" ] && return 0
  rm -rf "$B/aar/$name"; mkdir -p "$B/aar/$name"
  unzip -q -o "$aar" -d "$B/aar/$name"
  [ -f "$B/aar/$name/classes.jar" ] && unzip -q -o "$B/aar/$name/classes.jar" -d "$out"
  for j in "$B/aar/$name"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  # Debian's aapt2 links against API 29: qualifiers above v29 are left out
  if [ -d "$B/aar/$name/res" ]; then
    find "$B/aar/$name/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    aapt2 compile --dir "$B/aar/$name/res" -o "$B/aar/$name.flat.zip"
  fi
  touch "$B/aar/$name.done"
}
mkdir -p "$B/aar"
for a in "$B"/aars/main/*.aar; do unpack "$a" "$B/classes"; done
for a in "$B"/aars/test/*.aar; do [ -f "$a" ] && unpack "$a" "$B/test-classes"; done

# Resources: relink only when the res, the manifest, the committed R files or the libraries change.
MANIFEST=src/main/AndroidManifest.xml
if [ ! -f "$MANIFEST" ]; then
  MANIFEST="$B/android/Placeholder.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.example.walletapp"/>' > "$MANIFEST"
fi
COMMITTED="src/main/java/com/example/walletapp/R.java src/main/java/com/galbedex/wallet/sdk/R.java
  src/main/java/androidx/recyclerview/R.java src/main/java/androidx/lifecycle/runtime/R.java"
stamp=$( { find src/main/res "$MANIFEST" build/android.sh build/rfiles.py build/resource-ids.txt -type f 2>/dev/null | sort | xargs cat; cat $COMMITTED; ls "$B/aar"; } | md5sum | cut -d' ' -f1)
if [ "$(cat "$B/android/stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -f "$B/android/resources.ap_"
  libs=()
  for z in "$B"/aar/*.flat.zip; do libs+=(-R "$z"); done
  app=()
  if [ -d src/main/res ]; then
    rm -rf "$B/android/app-flat"; mkdir -p "$B/android/app-flat"
    aapt2 compile --dir src/main/res -o "$B/android/app-flat/app.zip"
    app=(-R "$B/android/app-flat/app.zip")
  fi
  link() {
    aapt2 link -I "$FW" --manifest "$MANIFEST" --auto-add-overlay --warn-manifest-validation "${libs[@]}" "${app[@]}" \
      --custom-package com.example.walletapp "$@"
  }
  # build/resource-ids.txt holds the ids of the committed R.java files (real resource names); a committed R.java
  # that no longer agrees with the linked table fails the build.
  link -o "$B/android/resources.ap_" --stable-ids build/resource-ids.txt --output-text-symbols "$B/android/R.txt"
  python3 build/rfiles.py check "$B/android/R.txt" $COMMITTED
  rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
  for d in "$B"/aar/*/; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case "$pkg" in com.example.walletapp|com.galbedex.wallet.sdk|androidx.recyclerview|androidx.lifecycle.runtime|"") continue;; esac
    python3 build/rfiles.py java "$B/android/R.txt" "$d/R.txt" "$pkg" "$B/generated-sources/r"
  done
  mkdir -p "$B/android/com/android/tools"
  cp "$MANIFEST" "$B/android/AndroidManifest.xml"
  mkdir -p "$B/android/assets"
  cat > "$B/android/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/android/AndroidManifest.xml
android_merged_assets=$B/android/assets
android_resource_apk=$B/android/resources.ap_
android_custom_package=com.example.walletapp
EOF
  echo "$stamp" > "$B/android/stamp"
fi
