#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the library AARs that copy-dependencies put in target/aar
# (their classes into target/classes, the test ones into target/test-classes), merges their res with
# src/main/res through Debian's aapt into R and target/resources.ap_, gives every library package an R
# whose inner classes extend the app's, and writes the test config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
APP=com.selvaren.fireinphone.drawflames
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $GEN

unpack() {  # unpack <aar> <dir for its classes>: prints the folder it was unpacked in
    local dir=$T/aar-x/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir"
        [ -d "$dir/res" ] && fix_res "$dir/res"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2" >/dev/null 2>&1
    done
    echo "$dir"
}

fix_res() {  # what aapt v1 can't read in these libraries' res
    find "$1" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    find "$1" -path '*/layout*/*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
}

res_args=()
packages=()
for aar in $T/aar/*.aar; do
    dir=$(unpack "$aar" $T/classes)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for aar in $T/test-aar/*.aar; do
    [ -f "$aar" ] && unpack "$aar" $T/test-classes >/dev/null
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $GEN -F $T/resources.ap_

# Library code reads its ids through R classes of its own package: these resolve through the app's.
R=$GEN/${APP//.//}/R.java
sed -i 's/public static final class/public static class/' $R
types=$(sed -n -E 's/^    public static class ([a-z]+) \{/\1/p' $R)
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
    [ "$pkg" = "$APP" ] && continue
    mkdir -p $GEN/${pkg//.//}
    {
        echo "package $pkg;"
        echo "public final class R {"
        for t in $types; do echo "    public static class $t extends $APP.R.$t { }"; done
        echo "}"
    } > $GEN/${pkg//.//}/R.java
done

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP
EOF
