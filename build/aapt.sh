#!/bin/bash
# Unpacks each AAR in target/aar, puts its classes into target/classes and makes R with aapt.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=()
PKGS=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; fi
  [ "$name" = "monitor-1.8.0" ] && continue
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay ${EXTRA:+--extra-packages "$EXTRA"} \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
