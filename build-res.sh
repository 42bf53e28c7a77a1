#!/bin/sh
# Called by Maven (exec-maven-plugin, generate-sources) as:
#   build-res.sh <file listing the AARs, ':'-separated> <target dir>
# Unpacks every AAR, copies its classes into target/classes (so javac, kotlinc
# and surefire see them), then runs Debian's aapt once over the app's res/ and
# every AAR's res/, writing R.java for the app and each library package plus
# the resource APK that Robolectric loads.
set -eu
list=$1 target=$2
out=$target/aapt
rm -rf "$out"
mkdir -p "$out/aars" "$out/gen" "$target/classes"
res="-S src/main/res" extra=""
for aar in $(tr ':' ' ' < "$list"); do
  d=$out/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt2-isms that aapt (v1) rejects: <id name=".."/>, a format on android: attrs,
    # and forward references to ids (@id/x before its @+id/x)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res="$res -S $d/res"
    extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
  fi
done
# Later -S dirs are overlays (--auto-add-overlay lets them add resources); on a
# duplicate the first wins: the app, then the AARs in Maven's resolution order.
assets=""
if [ -d src/main/assets ]; then assets="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${extra#:}" \
  -J "$out/gen" -F "$out/resources.ap_"
