#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin from the project root.
#   unpack:    unzips each AAR that maven-dependency-plugin copied to target/aar/{main,test}, explodes its
#              classes.jar (and libs/*.jar) into target/classes or target/test-classes, and rewrites the
#              aapt2-only forms in its res so that Debian's aapt v1 reads it.
#   resources: packs src/main/res, the manifest and every AAR's res into target/resources.ap_ (the apk
#              Robolectric loads) and writes each library package's R.java from its R.txt with the apk's ids.
#              The app's own R.java is hand-kept and pinned by res/values/public.xml.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() {
  mkdir -p "$T/tmp" "$T/classes" "$T/test-classes" "$T/aar-res"
  local scope dest aar name dir
  for scope in main test; do
    [ -d "$T/aar/$scope" ] || continue
    dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
    for aar in "$T/aar/$scope"/*.aar; do
      name=$(basename "$aar" .aar)
      dir="$T/aar-x/$name"
      [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
      done
      if [ -d "$dir/res" ] && [ "$scope" = main ]; then fix_res "$dir/res"; fi
      touch "$dir/.done"
    done
  done
}

# aapt v1 rejects three aapt2-only forms.
fix_res() {
  local res=$1
  find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<declare-styleable\b.*?<\/declare-styleable>)/my $s=$1; $s =~ s{(<attr\b[^>]*name="android:[^"]+")\s+format="[^"]*"}{$1}g; $s =~ s{(<attr\b[^>]*)\s+format="[^"]*"([^>]*name="android:[^"]+")}{$1$2}g; $s/gse;'
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    my %seen; s{(\@\+?id/)([A-Za-z0-9_]+)}{ my ($p,$n)=($1,$2); if ($p eq q(@+id/)) { $seen{$n}=1; "$p$n" } elsif (!$seen{$n}) { $seen{$n}=1; "\@+id/$n" } else { "$p$n" } }ge;'
}

resources() {
  local args=() dir
  mkdir -p "$T/aapt-r" "$T/generated-sources/r"
  for dir in "$T"/aar-x/*/res; do [ -d "$dir" ] && args+=(-S "$dir"); done
  [ -d src/main/assets ] && args+=(-A src/main/assets)
  aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S "${RES:-src/main/res}" "${args[@]}" -I "$FRAMEWORK" \
    --output-text-symbols "$T/aapt-r" -m -J "$T/aapt-r" -F "$T/resources.ap_"
  # One R per library package, holding the apk's values of that library's symbols.
  local rtxt pkg out
  for rtxt in "$T"/aar-x/*/R.txt; do
    dir=$(dirname "$rtxt")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -s "$rtxt" ] || continue
    out="$T/generated-sources/r/${pkg//.//}/R.java"
    mkdir -p "$(dirname "$out")"
    awk -v pkg="$pkg" '
      FNR == NR { key = $2 " " $3; line[key] = $0; next }
      { want[$2 " " $3] = 1 }
      END {
        print "package " pkg ";\n\npublic final class R {"
        n = split("anim animator array attr bool color dimen drawable font fraction id integer interpolator layout menu mipmap plurals raw string style styleable transition xml", types, " ")
        for (t = 1; t <= n; t++) {
          body = ""
          for (k in want) {
            if (!(k in line)) continue
            split(k, kp, " "); if (kp[1] != types[t]) continue
            l = line[k]; split(l, f, " ")
            v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
            ty = (f[1] == "int[]") ? "int[]" : "int"
            body = body "    public static final " ty " " f[3] " = " v ";\n"
          }
          if (body != "") print "  public static final class " types[t] " {\n" body "  }"
        }
        print "}"
      }' "$T/aapt-r/R.txt" "$rtxt" > "$out"
  done
}

"$@"
