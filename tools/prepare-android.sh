#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the antrun execution in pom.xml.
# $1: a classpath holding Google's jetifier. Unpacks the AARs that copy-dependencies put in
# target/aars (rewriting the ones still on the old support library to androidx), puts their classes
# on the classpath, compiles the app's and the AARs' resources with Debian's aapt into R classes and
# a resource APK that also carries the app's assets, and tells Robolectric where these are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

# SmartRefreshLayout and ARouter are compiled against android.support: jetify them, once.
if ls "$t"/aars/refresh-*.aar "$t"/aars/arouter-api-*.aar >/dev/null 2>&1 && [ ! -f "$t/jetified.done" ]; then
    cat > "$t/Jetify.java" <<'EOF'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (String name : args) {
            File in = new File(name);
            files.add(new FileMapping(in, new File(in.getParentFile(), in.getName() + ".jetified")));
        }
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null).transform2(files, true, true);
    }
}
EOF
    java -cp "$1" "$t/Jetify.java" "$t"/aars/refresh-*.aar "$t"/aars/arouter-api-*.aar
    for f in "$t"/aars/*.jetified; do mv -f "$f" "${f%.jetified}"; done
    touch "$t/jetified.done"
fi

unpack() { # aar, destination of its classes
    local dir=$t/aar/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
        # aapt v0.2 does not know the <id name="x"/> shorthand of newer AARs.
        find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$2" && jar xf "$jar")
    done
    return 0
}

res_args=() packages=()
for aar in "$t"/aars/*.aar; do
    unpack "$aar" "$t/classes"
    dir=$t/aar/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# AARs only the tests need (Robolectric's androidx.test) go to the test classes.
for aar in "$t"/aars-test/*.aar; do
    [ -f "$t/aars/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done
rm -rf "$t/classes/META-INF" "$t/test-classes/META-INF"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.esdkuebu.gatoo
EOF
