#!/bin/bash
# Links the app's and the AARs' resources with Debian's aapt (aapt 1) and puts the AARs' classes on
# the class path. The project's own R classes (com.bravotor.windchimeswidget.R and
# com.bravotor.lib_base.R) hold fixed ids: a public.xml generated here pins every resource that
# exists to the id those classes give it, and aapt's R for those two packages is dropped.
set -euo pipefail
T=${T:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-config/com/android/tools $T/aar-res $T/public-res/values
S=()
pk=()
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n
  rm -rf $d; mkdir -p $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo $d/classes.jar -x 'META-INF/*' 2>/dev/null || true)
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    rm -rf $T/aar-res/$n; cp -r $d/res $T/aar-res/$n
    perl -pi -e 's#"\@id/#"\@+id/#g' $T/aar-res/$n/layout*/*.xml 2>/dev/null || true
    perl -pi -e 's#<id name=("[^"]*") ?/>#<item type="id" name=$1/>#g' $T/aar-res/$n/values*/*.xml 2>/dev/null || true
    S+=(-S $T/aar-res/$n)
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    pk+=($p)
  fi
done
extra=$(IFS=:; echo "${pk[*]}")
link() {
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "$@" "${S[@]}" \
    -I $FW --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
}
# Pass 1: which resources exist; then pin them to the ids of the project's R classes.
echo '<resources/>' > $T/public-res/values/public.xml
link -S $T/public-res >/dev/null
aapt dump resources $T/resources.ap_ | python3 build/public_xml.py \
  src/main/java/com/bravotor/windchimeswidget/R.java src/main/java/com/bravotor/lib_base/R.java \
  > $T/public-res/values/public.xml.new
mv $T/public-res/values/public.xml.new $T/public-res/values/public.xml
# Pass 2: the real link.
link -S $T/public-res
# The assets go into the package here, as aapt 1 refuses names outside ASCII (fonts/思源黑体 CN-Regular.otf).
python3 -c 'import os, sys, zipfile
with zipfile.ZipFile(sys.argv[1], "a") as z:
    for d, _, fs in os.walk("src/main/assets"):
        for f in fs: z.write(os.path.join(d, f), "assets/" + os.path.relpath(os.path.join(d, f), "src/main/assets"))' $T/resources.ap_
# The project's R classes: compiled here from copies with aapt's attr and anim ids (build/fixed_r.py);
# the compiler's excludes keep the originals out of the main compile.
python3 build/fixed_r.py $T/generated-sources/r/com/bravotor/windchimeswidget/R.java $T/fixed-r \
  src/main/java/com/bravotor/windchimeswidget/R.java src/main/java/com/bravotor/lib_base/R.java
rm -f $T/generated-sources/r/com/bravotor/windchimeswidget/R.java
javac -nowarn -encoding UTF-8 --release 17 -d $T/classes $T/fixed-r/com/bravotor/windchimeswidget/R.java $T/fixed-r/com/bravotor/lib_base/R.java
# The compile root: a view of the .java files of src/main/java and stubs/ (see pom.xml)
rm -rf $T/java-view; mkdir -p $T/java-view
for root in src/main/java stubs; do
  (cd $root && find . -name '*.java' -exec cp --parents -l {} $T/java-view/ \;) 2>/dev/null || true
done
cat > $T/test-config/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.bravotor.windchimeswidget
P
