#!/usr/bin/env bash
# Run by the build (exec-maven-plugin, generate-sources): does what Android's Gradle plugin would.
# 1. Unpacks each AAR once (target/aar/<name>); its classes.jar and libs/*.jar go straight into
#    target/classes (test-only AARs into target/test-classes), so kotlinc, javac and surefire see them.
# 2. Rewrites the AARs' res for aapt v1 (Debian's aapt, Android 10).
# 3. Compiles src/main/res with every AAR's res into target/resources.ap_ and the app's R.java;
#    each library's R.java gets just the symbols of its own R.txt, with the app's ids.
# 4. Writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

main_aars=$(tr ':' '\n' < $T/aars-main.txt | grep . || true)
test_aars=$(tr ':' '\n' < $T/aars-test.txt | grep . || true)

unpack() { # aar, classes dir
  local aar=$1 out=$T/aar/$(basename "$1" .aar)
  [ -f "$out/.done" ] && { echo "$out"; return; }
  rm -rf "$out"; mkdir -p "$out"; unzip -qo "$aar" -d "$out"
  for j in "$out"/classes.jar "$out"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions"
  if [ -d "$out/res" ]; then
    find "$out/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' \
      -exec rm -rf {} +
    # macros: <macro name="m">v</macro> inlined at @macro/m, then dropped
    MACROS=$(grep -rhoP '<macro name="[^"]+">[^<]*</macro>' "$out/res" || true); export MACROS
    find "$out/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { %m = ($ENV{MACROS} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) }
      s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
      s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<id name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
      s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
      s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
      s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
      s/\s*<attr name="android:lStar"\s*\/>//g;
      s/\s+android:lStar="[^"]*"//g;
    '
    find "$out/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's/="@id\//="@+id\//g'
  fi
  touch "$out/.done"; echo "$out"
}

res_args=() r_libs=()
for a in $main_aars; do
  d=$(unpack "$a" $T/classes)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && r_libs+=("$d")
done
for a in $test_aars; do
  grep -qxF "$a" <<<"$main_aars" || unpack "$a" $T/test-classes >/dev/null
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I $FW -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_ \
  2> >(grep -v "has no default translation" >&2)

# Each library's R with the symbols of its own R.txt (libraries sharing a package: all of theirs),
# ids from the app's R.txt.
rm -rf $T/r-lib && mkdir -p $T/r-lib
for d in "${r_libs[@]}"; do
  pkg=$(perl -0ne 'print $1 if /<manifest[^>]*?\spackage="([^"]+)"/s' "$d/AndroidManifest.xml")
  cat "$d/R.txt" >> "$T/r-lib/$pkg"
done
for f in $T/r-lib/*; do
  perl -e '
    my ($app, $lib, $pkg, $out) = @ARGV; my (%v, %body, %seen);
    open my $f, "<", $app or die; while (<$f>) { chomp; my ($ty, $cl, $n, $val) = split / /, $_, 4; $v{"$cl $n"} = [$ty, $val]; } close $f;
    open $f, "<", $lib or die;
    while (<$f>) { chomp; my ($ty, $cl, $n) = split / /;
      next if $seen{"$cl $n"}++;
      my $e = $v{"$cl $n"};
      $e = $v{"$cl $1_lStar"} if !$e && $n =~ /^(\w+)_android_lStar$/;
      next unless $e;
      $body{$cl} .= "    public static final $e->[0] $n = $e->[1];\n";
    }
    (my $dir = "$out/$pkg") =~ s/\./\//g; system("mkdir", "-p", $dir);
    open my $o, ">", "$dir/R.java" or die;
    print $o "package $pkg;\n\npublic final class R {\n";
    print $o "  public static final class $_ {\n$body{$_}  }\n" for sort keys %body;
    print $o "}\n"; close $o;
  ' $T/R.txt "$f" "$(basename "$f")" $T/generated-sources/r
done

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.galdevel.volbooster.volumechange
EOF
