#!/bin/bash
# Prepares what Maven cannot do for an Android app, under target/prep:
#  1. fetches the AARs of pom.xml and merges their classes.jar and libs/*.jar into aar-classes.jar
#     with the libraries' R classes (the pom's profile "aar-classes" puts it on the class paths);
#  2. compiles src/main/res with the AARs' res (rewritten for aapt1 by tools/aapt1compat.py) into
#     res/app.ap_ with Debian's aapt, which also writes the libraries' R classes (the app's own
#     R classes are the committed ones);
#  3. lays out the compile set in src/ (with the Java of the stand-ins' .proto messages): src/main/java and stubs/ less the files that README.md
#     lists under "Left out of the build";
#  4. installs the stand-ins' npm packages;
#  5. builds the empty libTrustWalletCore.so that BaseApp loads (native/).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target/prep
MVN="mvn -q -B -Dstyle.color=never"
M2=$($MVN help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed 's/\x1b\[[0-9;]*m//g')
rm -rf $T/aars $T/aarfix $T/classes $T/gen $T/res $T/src $T/aar-classes.jar
mkdir -p $T/aars $T/classes $T/gen $T/res $T/src $T/native $T/fw

# 1. AARs (the profile is inactive while aar-classes.jar is absent)
$MVN dependency:copy-dependencies -DincludeTypes=aar -Dmdep.prependGroupId=true -DoutputDirectory=$T/aar-files
$MVN dependency:get -Dartifact=org.robolectric:android-all:14-robolectric-10818077
DIRS=()
# the old support libraries first, so that androidx classes of the same name win
for f in $(ls $T/aar-files/*.aar | grep -E '/(com\.android\.support|android\.arch)'; ls $T/aar-files/*.aar | grep -vE '/(com\.android\.support|android\.arch)'); do
  n=$(basename $f .aar); d=$T/aars/$n
  mkdir -p $d; unzip -qo $f -d $d
  DIRS+=($d)
  # kotlin_module files stay: Kotlin finds top-level functions through them
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d $T/classes >/dev/null 2>&1 || [ $? = 11 ]; fi
  done
done
# 2. resources: link against the framework table of android-all 14 (aapt1 cannot read 15's)
unzip -qo $M2/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar \
  resources.arsc AndroidManifest.xml -d $T/fw
(cd $T/fw && rm -f ../fw34.apk && zip -q0 ../fw34.apk resources.arsc AndroidManifest.xml)
python3 tools/aapt1compat.py $T/aarfix "${DIRS[@]}" >/dev/null
S=(); PK=()
for d in "${DIRS[@]}"; do
  n=$(basename $d)
  # the old support libraries' res duplicate androidx's; only their classes are wanted (ARouter)
  case $n in com.android.support.*|android.arch.*) continue;; esac
  if [ -d $T/aarfix/$n/res ] && [ -n "$(ls $T/aarfix/$n/res)" ]; then
    S+=(-S $T/aarfix/$n/res)
    PK+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2))
  fi
done
EXTRA=$(printf '%s\n' "${PK[@]}" | sort -u | grep -v '^com\.zennerio\.wallet$' | paste -sd:)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --min-sdk-version 24 --target-sdk-version 35 \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${ASSETS[@]}" --extra-packages "$EXTRA" \
  -I $T/fw34.apk -J $T/gen -F $T/res/app.ap_
rm -f $T/gen/com/zennerio/wallet/R.java
# the libraries' R classes go with their classes
find $T/gen -name R.java > $T/gen-sources.txt
javac -nowarn -J-Xmx4g --release 17 -d $T/classes @$T/gen-sources.txt
# Jetifier's rewrite of the support-library references in the served refresh-layout-kernel
$MVN dependency:get -Dartifact=org.ow2.asm:asm-commons:9.11.1
java -cp $M2/org/ow2/asm/asm/9.11.1/asm-9.11.1.jar:$M2/org/ow2/asm/asm-commons/9.11.1/asm-commons-9.11.1.jar \
  tools/Jetify.java $T/classes com/scwang/smart/refresh
# MMKV's JNI cannot load on the JVM: its stand-in in stubs/mmkv replaces the served classes
[ -d stubs/mmkv ] && rm -rf $T/classes/com/tencent/mmkv
(cd $T/classes && jar cf ../aar-classes.jar .)

# 3. compile set
sed -n '/<!-- left-out:begin -->/,/<!-- left-out:end -->/{/^- /s/^- `\(.*\)`.*/\1/p}' README.md > $T/left-out.txt
while IFS= read -r -d '' f; do
  rel=${f#src/main/java/}
  grep -qxF "$rel" $T/left-out.txt && continue
  mkdir -p "$T/src/$(dirname "$rel")"; ln -s "$PWD/$f" "$T/src/$rel"
done < <(find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) -print0)
if [ -d stubs ]; then find stubs -path '*/node_modules' -prune -o -type f \( -name '*.kt' -o -name '*.java' \) -print | while read -r f; do
  rel=${f#stubs/*/}   # each stubs/<library>/ is a source root
  mkdir -p "$T/src/$(dirname "$rel")"; ln -s "$PWD/$f" "$T/src/$rel"
done; fi

# protocol messages of the stand-ins (stubs/**/*.proto), compiled by the served protoc
PROTO_DIRS=$(find stubs -path '*/node_modules' -prune -o -name '*.proto' -printf '%h\n' 2>/dev/null | sort -u || true)
if [ -n "$PROTO_DIRS" ]; then
  case $(uname -m) in aarch64|arm64) PA=linux-aarch_64;; *) PA=linux-x86_64;; esac
  $MVN dependency:copy -Dartifact=com.google.protobuf:protoc:3.25.5:exe:$PA -DoutputDirectory=$T/protoc
  PROTOC=$T/protoc/protoc-3.25.5-$PA.exe; chmod +x $PROTOC
  mkdir -p $T/src/proto $T/proto-include
  # the well-known types (google/protobuf/*.proto) ship inside protobuf-java
  unzip -qo $M2/com/google/protobuf/protobuf-java/3.25.5/protobuf-java-3.25.5.jar 'google/protobuf/*.proto' -d $T/proto-include
  for d in $PROTO_DIRS; do $PROTOC -I "$d" -I $T/proto-include --java_out=$T/src/proto "$d"/*.proto; done
fi

# 4. the Node.js packages of the stand-ins (wallet-core's WebAssembly, the servers on loopback)
for d in stubs/wallet-core/node stubs/server; do
  [ -d $d/node_modules ] || (cd $d && npm ci --no-audit --no-fund --loglevel=error)
done

# 5. the native library that BaseApp loads
echo 'void trust_wallet_core_stand_in(void) {}' > $T/native/twc.c
gcc -shared -fPIC -o $T/native/libTrustWalletCore.so $T/native/twc.c
echo "prep ok: $(ls $T/aars | wc -l) AARs, $(find $T/gen -name R.java | wc -l) library R classes, $(find $T/src -type l | wc -l) sources"
