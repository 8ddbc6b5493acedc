#!/usr/bin/env bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied the AARs to target/aar/{main,test}.
# 1. src/main/java less the files named in $1 (the pom's exclusion list) -> target/main-src, the source root.
# 2. AAR classes -> target/classes (test-only AARs -> target/test-classes); aapt (v1) over app + AAR res ->
#    R.java for the app and every AAR package (non-final ids), target/resources.ap_, Robolectric's test_config.
set -euo pipefail; cd "$(dirname "$0")"; T=target FW=/usr/share/android-framework-res/framework-res.apk
if ! { command -v aapt && command -v unzip && command -v gcc && [ -f $FW ]; } >/dev/null; then S=$([ "$(id -u)" = 0 ] || echo sudo)
  $S apt-get update -qq && DEBIAN_FRONTEND=noninteractive $S apt-get install -y -qq aapt android-framework-res unzip gcc >/dev/null; fi
# stubs/native: the stand-in libmediacenter, built for this host's JVM (the tests' java.library.path)
J=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p $T/native && gcc -shared -fPIC -O2 -I"$J/include" -I"$J/include/linux" stubs/native/mediacenter.c -o $T/native/libmediacenter.so
rm -rf $T/main-src && cp -r src/main/java $T/main-src
for f in ${1:-}; do rm "$T/main-src/$f"; done
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for scope in main test; do out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for a in $T/aar/$scope/*.aar; do [ -f "$a" ] || continue; d=${a%.aar}; rm -rf "$d"
    unzip -qo "$a" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done; done
  rm -f $out/META-INF/MANIFEST.MF; done
# aapt v1 knows no res/navigation: graphs go to res/xml, aliased as navigation/<name> (@navigation/x, R.navigation.x work)
rm -rf $T/res && cp -r src/main/res $T/res && mkdir -p $T/res/values
if [ -d $T/res/navigation ]; then mkdir -p $T/res/xml; { echo '<resources>'
  for f in $T/res/navigation/*.xml; do n=$(basename "$f" .xml); mv "$f" $T/res/xml/
    echo "<item type=\"navigation\" name=\"$n\">@xml/$n</item>"; done; echo '</resources>'; } > $T/res/values/navigation-aliases.xml
  rm -r $T/res/navigation; fi
# aapt2-only syntax aapt v1 rejects: forward "@id/" refs (-> "@+id/"), <id name=> in values, format= on android: attrs;
# android:lStar (API 31) is unknown to the API 29 framework: declared as the app attr android_lStar, which keeps
# the R.styleable field name that the library code reads, and dropped where a colour sets it
find $T/res $T/aar/main/*/res -name '*.xml' -exec sed -i -E -e 's/"@id\//"@+id\//g' \
  -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/<attr name="android:lStar" ?\/>/<attr name="android_lStar" format="float"\/>/' -e 's/ android:lStar="[^"]*"//' {} +
RES=() PKGS=()   # AAR res are overlays (the app's own res wins); one R class per AAR manifest package
for d in $T/aar/main/*/; do [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES+=(-S "$d/res")
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)); done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S $T/res "${RES[@]}" \
  -I $FW --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)" -J $T/generated-sources/r -F $T/resources.ap_
# the app's own R with constant ids (its code switches on them), from the same table: same values
mkdir -p $T/rfinal && aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res "${RES[@]}" -I $FW -J $T/rfinal \
  && cp $T/rfinal/com/weltaren/promaxlite/R.java $T/generated-sources/r/com/weltaren/promaxlite/R.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.weltaren.promaxlite\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
