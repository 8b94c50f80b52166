#!/bin/bash
# Puts the AARs' classes in target/classes and makes R for the app and the AARs with Debian's aapt.
set -e
cd target
mkdir -p classes r
res=() packages=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
