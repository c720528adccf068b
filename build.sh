# Fetches what the app needs, links its resources with aapt2, compiles it and runs its test under Robolectric.
set -e
npm ci
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=build
java -jar build/ivy-2.5.2.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]'
c=$PWD/node_modules/@capacitor/android/capacitor/src/main
cd build
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 compile --dir $c/res -o cap.zip
r=com.getcapacitor.android cp=out
for a in lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  cp=$cp:$d/classes.jar
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && o="$o -R $d.zip" r=$r:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 link -o app.apk --manifest ../src/main/AndroidManifest.xml -I lib/android-all-*.jar app.zip -R cap.zip $o --auto-add-overlay -A ../src/main/assets -A $c/assets --java gen --custom-package com.getcapacitor.android --extra-packages $r
mkdir -p out/com/android/tools
echo android_resource_apk=$PWD/app.apk > out/com/android/tools/test_config.properties
cp=$cp:$(echo lib/*.jar | tr ' ' :)
javac -d out -cp $cp $(find ../src $c/java gen -name '*.java')
java -cp $cp org.junit.runner.JUnitCore com.velrimex.control.MainActivityTest
