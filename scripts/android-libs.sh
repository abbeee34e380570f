#!/usr/bin/env bash
# Maven puts no AAR on a class path: unzip each library's classes into target/classes, link the
# app's and the libraries' resources with aapt (R classes and the resource table), and tell
# Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
M2=${1:-$HOME/.m2/repository}
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
stamp=$T/aar/.done
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml scripts -newer $stamp | head -1)" ]; then
  res_args=(); pkgs=()
  grep -v '^#' scripts/aars.txt | while IFS=: read -r g a v; do
    aar=$M2/${g//.//}/$a/$v/$a-$v.aar
    [ -f "$aar" ] || mvn -B -q dependency:get -Dartifact="$g:$a:$v:aar" -Dtransitive=false >&2
  done
  for coords in $(grep -v '^#' scripts/aars.txt); do
    IFS=: read -r g a v <<< "$coords"
    aar=$M2/${g//.//}/$a/$v/$a-$v.aar
    name=$a-$v; dir=$T/aar/$name
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # classes and the Kotlin module metadata (top-level functions are found through it); no signatures
      if [ -f "$j" ]; then unzip -qq -o "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || [ $? = 11 ]; fi
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 against API 29's framework: drop newer folders and attributes, and old-style ids/macros
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<attr name="android:lStar"[^/]*/>##g' -e 's#android:lStar="[^"]*"##g' \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      macros=$(grep -rhl '<macro ' "$dir/res" 2>/dev/null || true)
      if [ -n "$macros" ]; then
        python3 - "$dir/res" <<'PY'
import re, sys, pathlib
root = pathlib.Path(sys.argv[1]); macros = {}
for f in root.rglob('*.xml'):
    for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()): macros[n] = v
for f in root.rglob('*.xml'):
    t = f.read_text(); u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    u = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], u)
    if u != t: f.write_text(u)
PY
      fi
      res_args+=(-S "$dir/res")
    fi
    [ -n "$pkg" ] && pkgs+=("$pkg")
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'app.fgi.android' | paste -sd: -)
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
  # androidx.core reads the android:lStar styleable index that aapt v1 cannot declare
  f=$T/generated-sources/r/androidx/core/R.java
  sed -i -E 's#(public static final int ColorStateListItem_lStar = ([0-9]+);)#\1\n        public static final int ColorStateListItem_android_lStar = \2;#' $f
  touch $stamp
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=app.fgi.android
PROPS
