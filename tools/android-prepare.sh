#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (maven-antrun-plugin), from the project folder,
# after maven-dependency-plugin copied the AARs to target/aar/<scope>/*.aar (compile, runtime, test).
#   1. unpacks each AAR into a folder of its own, and its classes.jar (+ libs/*.jar) into
#      target/classes (test AARs: target/test-classes), where kotlinc, javac and surefire look;
#   2. compiles the app's res/ and every AAR's res/ with aapt into target/resources.ap_ and
#      writes R.java for the app package and for every library package that has resources.
# Usage: tools/android-prepare.sh R_JAVA_DIR
set -euo pipefail
gen=$1
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# framework attributes aapt can link against (API 29)
fw_attrs=$T/framework-attrs.txt
[ -s "$fw_attrs" ] || { mkdir -p $T; aapt dump resources "$FRAMEWORK" 2>/dev/null |
  grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#.*/##' | sort -u > "$fw_attrs"; }

# 1. AARs -> folders -> classes
for scope in compile runtime test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    [ -d "$d" ] && [ "$d" -nt "$aar" ] && continue      # unpacked by an earlier build
    rm -rf "$d" && unzip -qq -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out"
    done
    rm -f "$out/module-info.class"
    # framework-res.apk is API 29: drop resource folders for API 30+ (values-v31, ...)
    [ -d "$d/res" ] && find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    # framework attributes newer than API 29 (android:lStar, ...): drop their uses; in a styleable,
    # put a local attr named android_X in their place, so that R.styleable.*_android_X still exists
    if [ -d "$d/res" ]; then
      for a in $(grep -rhoE 'android:[A-Za-z0-9_]+' "$d/res" | sed 's/android://' | sort -u | comm -23 - "$fw_attrs"); do
        find "$d/res" -name '*.xml' -exec sed -i -E \
          -e "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>#" \
          -e "/<item name=\"android:$a\"/d" -e "s/ android:$a=\"[^\"]*\"//g" {} +
      done
    fi
    # aapt (v1) does not know aapt2's <id name="x"/> shorthand
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' \
      -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    touch "$d"
  done
done

# 2. resources: app res first (it wins), then the libraries'
res=(-S src/main/res)
pkgs=()
for d in "$T"/aar/*/*/; do
  [ -d "$d" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then    # the library uses resources: it needs an R class of its own
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

# assets (Compose resources under composeResources/...) go into the same package
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$gen" --extra-packages "$extra" \
  -F "$T/resources.ap_"
echo "aapt: $T/resources.ap_ and R.java for $pkg + ${#pkgs[@]} library packages"
