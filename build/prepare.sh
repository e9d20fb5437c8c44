#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml). From the AARs that the initialize phase copied to
# target/aar it:
#  1. rewrites the support-library AARs to AndroidX with the served jetifier,
#  2. unzips every AAR's classes into target/classes (compile and test class path),
#  3. links src/main/res with the AARs' res and assets through Debian's aapt into target/resources.ap_
#     and the app's R, and writes a small R for each library package whose classes extend the app
#     R's,
#  4. mirrors src/main/java into target/src-main without the files listed in <excluded.sources>,
#  5. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
EXCLUDED="${1:-}"
APP_PKG=com.dorrotro.workouttracker
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p $T/classes $T/test-classes/com/android/tools

# 1 + 2: AAR classes, jetified where they still name the support library.
JETIFIER_CP=$(ls $T/jetifier/*.jar | tr '\n' ':')
rm -rf $T/aar-x && mkdir -p $T/aar-x
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  src="$aar"
  case "$name" in
    com.afollestad.*|com.code-troopers.*|com.prolificinteractive.*|me.zhanghai.*)
      mkdir -p $T/jetified
      if [ ! -f "$T/jetified/$name.aar" ] || [ "$aar" -nt "$T/jetified/$name.aar" ]; then
        java -cp "$JETIFIER_CP" build/Jetify.java "$aar" "$T/jetified/$name.aar"
      fi
      src="$T/jetified/$name.aar" ;;
  esac
  unzip -q -o "$src" -d "$T/aar-x/$name"
  for jar in "$T/aar-x/$name/classes.jar" "$T/aar-x/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
done

# 3: resources. AAR res are overlays; a few constructs Debian's aapt v1 rejects are rewritten.
RES_ARGS=()
for dir in $T/aar-x/*; do
  res="$dir/res"
  [ -d "$res" ] || continue
  rm -rf "$res"/*-v3[0-9]*
  find "$res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#"@id/#"@+id/#g'
  RES_ARGS+=(-S "$res")
done
# The AARs' assets (fonts, time-zone data) go into one folder, as aapt's -A takes one.
rm -rf $T/assets && mkdir -p $T/assets
for dir in $T/aar-x/*; do
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/assets/
done
rm -rf $T/r-gen && mkdir -p $T/r-gen
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" -A $T/assets -I $FRAMEWORK -J $T/r-gen -F $T/resources.ap_

APP_R_DIR=$T/generated-sources/r/${APP_PKG//.//}
rm -rf $T/generated-sources/r && mkdir -p "$APP_R_DIR"
# Inner classes made non-final so that each library's R can extend them.
sed -E 's/public static final class/public static class/' $T/r-gen/${APP_PKG//.//}/R.java > "$APP_R_DIR/R.java"
inner=$(grep -oE 'public static class [A-Za-z_]+' "$APP_R_DIR/R.java" | awk '{print $4}')
for dir in $T/aar-x/*; do
  [ -f "$dir/AndroidManifest.xml" ] && [ -d "$dir/res" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  out=$T/generated-sources/r/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $inner; do echo "  public static class $c extends $APP_PKG.R.$c {}"; done
    echo "}"
  } > "$out"
done

# 4: the compiled sources, less the excluded ones.
rm -rf $T/src-main && mkdir -p $T/src-main
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \)) | while read -r f; do
  f=${f#./}
  if printf '%s\n' $EXCLUDED | grep -xF "$f" >/dev/null; then continue; fi
  mkdir -p "$T/src-main/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$T/src-main/$f"
done

# 5: Robolectric reads the linked resources and the manifest.
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
EOF
