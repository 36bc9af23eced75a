#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the classes of every AAR that
maven-dependency-plugin copied to target/aars into target/classes, compiles the
manifest and resources (the app's and the AARs') with Debian's aapt into R.java and
a resource package, and writes the test_config.properties Robolectric reads."""
import glob, os, re, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
framework = sys.argv[1]
target = sys.argv[2] if len(sys.argv) > 2 else os.path.join(root, 'target')
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar-res')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
# stubs/res holds the resources of the survey SDK stand-in (its R is com.instabug.survey.R).
res_dirs, packages = [os.path.join(root, 'src', 'main', 'res'), os.path.join(root, 'stubs', 'res')], ['com.instabug.survey']

defined = set()


def drop_defined_attrs(path):
    """Two libraries may define one attribute (both floating-action-button libraries define
    fab_size); as Android's resource merger does, the first definition stands and a later
    one inside a styleable becomes a plain reference to it."""
    with open(path, encoding='utf-8') as f:
        text = f.read()

    def merge(match):
        name = re.search(r'name="([^"]+)"', match.group(0)).group(1)
        if ':' in name or 'format=' not in match.group(0) and '<enum' not in match.group(0) and '<flag' not in match.group(0):
            return match.group(0)
        if name in defined:
            return '<attr name="%s"/>' % name
        defined.add(name)
        return match.group(0)
    text = re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?[^/]>.*?</attr>', merge, text, flags=re.S)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


stamp = os.path.join(unpacked, '.unpacked')
fresh = not os.path.exists(stamp)
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        out = os.path.join(unpacked, name)
        if res:
            res_dirs.append(os.path.join(out, 'res'))
            packages.append(package)
        if not fresh:
            continue
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with z.open(entry) as jar, zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if member.endswith('.class'):
                            j.extract(member, classes)
        for entry in res:
            z.extract(entry, out)
        for values in glob.glob(os.path.join(out, 'res', 'values', '*.xml')):
            drop_defined_attrs(values)
if fresh:
    open(stamp, 'w').close()

r_dir = os.path.join(target, 'generated-sources', 'r')
os.makedirs(r_dir, exist_ok=True)
apk = os.path.join(target, 'resources.ap_')
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-J', r_dir, '-F', apk,
           '--extra-packages', ':'.join(sorted(set(packages)))]
for d in res_dirs:
    if os.path.isdir(d):
        command += ['-S', d]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    command += ['-A', assets]
subprocess.run(command, check=True)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_resource_apk=%s\n' % apk)
    if os.path.isdir(assets):
        f.write('android_merged_assets=%s\n' % assets)
    f.write('android_custom_package=com.braronex.campusbuyback\n')
