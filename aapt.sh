#!/bin/bash
# Maven's generate-sources: the AARs' classes, and all resources linked by aapt for Robolectric and R.
set -e
rm -rf target/aar target/generated-sources/aapt
mkdir -p target/aar target/test-classes/com/android/tools target/generated-sources/aapt
res=() packages=() n=0
for aar in $(tr : ' ' < target/aars.txt); do
  dir=target/aar/$((n++))
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d target/classes; done
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name> nor a format on a redeclared android: attribute
    find "$dir/res" -path '*values*' -type f -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res+=(-S "$dir/res")
  fi
  [ -s "$dir/R.txt" ] && packages+=("$(grep -om1 'package="[^"]*' "$dir/AndroidManifest.xml" | cut -c10-)")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/aapt -F target/resources.ap_
javac -nowarn -d target/classes $(find target/generated-sources/aapt -name R.java)
echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
