#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): the sources that compile, the AARs' classes, and
# the app's resources through Debian's aapt (R.java and the resource package Robolectric loads).
set -euo pipefail
base=$1
target=$2
cd "$base"

# 1. src/main/java less the files that the README lists under "Left out of the build".
list=$target/left-out.txt
mkdir -p "$target"
sed -n '/<!-- left-out:start -->/,/<!-- left-out:end -->/p' README.md \
    | sed -n 's/^- `src\/main\/java\/\([^`]*\)`.*/\1/p' > "$list"
rm -rf "$target/src-main"
mkdir -p "$target/src-main"
(cd src/main/java && find . -type f | sed 's|^\./||' | grep -vxFf "$list" || true) > "$target/src-main.files"
tar -C src/main/java -cf - -T "$target/src-main.files" | tar -C "$target/src-main" -xf -

# 2. AARs: classes.jar and libs/*.jar into the class folders, res kept for aapt.
unpack() {  # aar folder, class folder
    local dir
    for aar in "$target"/aars/$1/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/$(basename "$aar" .aar)
        if [ ! -e "$dir/.done" ]; then
            rm -rf "$dir"; mkdir -p "$dir" "$2"
            unzip -q -o "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -e "$jar" ] && [ "$(stat -c%s "$jar")" -gt 22 ] || continue
                unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
            done
            touch "$dir/.done"
        fi
    done
}
stamp=$target/aar/.stamp
if [ ! -e "$stamp" ]; then
    rm -rf "$target/classes" "$target/aar"
    mkdir -p "$target/aar"
    touch "$stamp"
fi
unpack main "$target/classes"
unpack test "$target/test-classes"
# The app's own classes from the last build go, so that a left-out file's old class can't stand in
# for it; the AARs' classes keep their archive dates, older than the stamp.
find "$target/classes" -newer "$stamp" \( -name '*.class' -o -name '*.kotlin_module' \) -delete 2>/dev/null || true

# 3. Resources: the app's res first, then each main AAR's res; R for each of their packages.
res=(-S src/main/res)
pkgs=com.zenmelin.share
for aar in "$target"/aars/main/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        pkgs=$pkgs:$pkg
    fi
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk $( [ -d src/main/assets ] && echo -A src/main/assets ) \
    "${res[@]}" -J "$target/generated-sources/r" --extra-packages "$pkgs" \
    -F "$target/app-resources.ap_"
