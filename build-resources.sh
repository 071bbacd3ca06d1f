#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that it copied into target/, puts their classes
# on the class path, and links their resources with the app's through aapt, which writes R and the
# resource apk that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
t=target
mkdir -p $t/r $t/classes $t/test-aar/classes
res=(-S src/main/res)
packages=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
# Robolectric's own AARs: on the test class path only (pom.xml), and no resources.
for aar in $t/test-aar/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" classes.jar -d "$d"
  unzip -qo "$d/classes.jar" -d $t/test-aar/classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/r -F $t/resources.ap_
