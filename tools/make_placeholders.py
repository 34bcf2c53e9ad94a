#!/usr/bin/env python3
"""Writes the placeholder assets under src/main/assets: atlases and textures (image/), fonts (font/),
sounds (sound/, music/), particle effects (particle/) and animation packs (animation/). Region names come from the
table below (read off the code) and from the data files in data/. Each region is one solid shape: a button's (one a
MyImgButton of the code shows) bright, with the word the code calls it by; any other bare and quiet, so the
game's own text and numbers read on it. Needs ImageMagick's convert, sox, the Debian fonts fonts-dejavu-core and
fonts-droid-fallback, and libGDX's jar in ~/.m2. Run from the project root: python3 tools/make_placeholders.py"""
import colorsys, glob, hashlib, json, os, re, shutil, subprocess, zipfile

A = 'src/main/assets/'
CONVERT = ['/usr/bin/convert', '-define', 'png:exclude-chunks=date,time']  # no time stamps: the same PNG each run
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf'
CJK = '/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf'  # Debian fonts-droid-fallback: the text past ASCII
GDX = os.path.expanduser('~/.m2/repository/com/badlogicgames/gdx/gdx/1.11.0/gdx-1.11.0.jar')
# Size classes: image, button, small icon, portrait, medium base, panel, full screen, map piece, map base, bar.
SIZE = dict(i=(64, 40), b=(100, 44), S=(48, 48), H=(120, 150), M=(220, 110), P=(480, 300), F=(848, 480),
            L=(600, 400), Q=(300, 200), R=(360, 20))
# atlas: region names; a prefix "X:" (or "WxH:") gives the size class of that name and those after it. "#:" is a
# number strip 0-9, "#.:" "#/:" "#x:" one with that extra character; "~" stands for a space. A size fits what the code
# does with the region: it stays clear of the numbers and text the code draws beside or over it, and of the buttons
# next to it (a badge small in a button's corner, a label above the numbers it heads, a row as high as its step).
ATLASES = """
anniu b:001 1 002 2 3 05 9 021 025 045 045a 047 048 050 051 052 053 054 055 056 buy getAward 100x60:049
battlefield i:0 3 16 17 18 b:1 113 114 115 M:116 P:117 #:19
bigMap L:a002 a003 a004 a005 a006 a007 S:lock2 s052 s053 s054 s056 #:s055
bigMapBase Q:000 001 002 003 004 005 006 007 008 009 010
bottom 611x384:bottom1 848x96:bottom2 237x384:bottom3 300x200:bottom4
buyItem #:007 009 290x66:008 libao1 libao1_yk libao1a libao2 libao2_yk libao2a 440x38:033 440x280:016 310x32:034
 640x76:041 22x18:025 P:checkBox 054 054yd 240x64:031 032 043 66x66:023 028 029 030 039 040 045 047 057
 b:014 015 017 020 021 022 044 056 p009 p010 p020 p21 x10 x11 x12 048_yk 048bd 048bdyd 048yd 88x44:haohualibao
 170x60:b11 S:001 002 003 004 005 a1 a2 a3 a4 a5 010000 010001 m007 180x14:010 011 012 013 027
 i:018 035 036 038 046 052 053 r083
changeRankList F:13 M:10 #:2 06 12 i:01 1 3 09
childsday P:activitybg M:activitygift b:activity activity61 back canget goget gotover notget
gift P:001 005 015 M:012 013 #:008 009 023 i:003 004 022 6x20:007
help P:004 028 31 b:001 003 005 006 007 gonggaox 76x40:013 152x42:008 110x24:014 100x24:015 017 019 020
 120x24:009 240x2:018 30x6:021 022 30x24:023 024 12x8:011 i:026 027 029 030
loginAward 400x80:6 H:4 5 10 M:7 90x110:11 12 S:21 gold rush s shield
 i:8 9 13 14 15 16 1000 x3 x3000 17 d1 d2 d3 d4 d5 d6 d7 d8 d9 22 29
lottery #:007 125x160:004 005 300x40:003 12x12:006 i:008
mainQuest P:1 #/:12 #x:13 b:6 M:9 i:2 3 4 5 7 8 10 11
mapObjects #:34 061 063 069 075 076 #.:coinPercentNum b:054 055 056 057 60x44:059 R:39 40 070 071
 100x14:bosshp1 96x10:bosshp2 80x72:130 M:060 062 083 093 094 200 201 202 bao00 122 m127 m128 m129 m130 m131 24x400:121
 S:h35 h36 h37 h38 h39 i124 i125 i126 i127 i128 101 102 103 104 105 106 107 108 109 110 111 112 bao1 bao2 bao3
 068 074 077 078 i:061-2 072 073 092 097 118 120 bao199 bao200 baoxiang~0 bonus clear gantanhao roleAddition
medal #:04 M:06 08 09 b:03 i:01 02
menuBar #:001 011 746x50:009 130x40:015 48x36:008 90x44:010 i:MAX 4x12:013
petChoice P:013 M:001 002 003 008 014 i:005 006 022 023 024 S:a b c d e f g
petRole H:071 baoziImg lionImg locustImg tricycleImg beiliyaImg gongzhuImg mengbiyousiImg sailuoImg yinheImg
 badun1 dijiarugu1 geerzan1 luobeilage1 tama1 yaligaila1 hundunjinghua1 jiazuote1 jieluoni1 kuluonuomu1
 yinsaiketasi1 zuoge1 disimeng1 gelaerfan1
pkhead P:14 M:5 7 8 11 #:13 b:15 i:3 4 6 10 12 S:a1 a2 a3 a4 a5 a6 a7 a8 b1 b2 b3 b4 b5 b6 b7 b8 c1 c2 c3 c4 c5
 c6 c7 c8
pkroom M:5 #:14 15 16 b:2 14x14:1 i:3 4 6 7 8 9
public P:1 011 016 czlb1 czlb1_yk hhlb1 hhlb1_yk tylb1 tylb2 tylb2_yk tylbbd fuhuogift ltlb wxlb wxlb1
 360x220:1a 1b giveup thlb1 M:017 026 czlb2 czlb3 czlb4 hhlb2 hhlb3 hhlb4 thlb2 backTitle b:002 039 close close1 xunbao
 76x44:055 300x20:003 009 80x60:vs 32x32:032 042 14x14:ui_suo1 ui_suo2 ui_suo3 #:041 051 052 #.:027 M:atm15 atmyk bpbatm
 S:86 87 88 89 90 micon02 micon05 micon14 micon15 micon16 micon17 micon18 micon19 micon20 diamond giftOpenFly giftRelay
 giftShield giftSoul shou i:004 010 037 049 050 053 097 096_yk 098 098a 099 099a 0100 0101 0101_yk newyear xmb
rankList P:1 M:09 10 #:11 12 b:02 i:2 3 03 04 05 13
roleChoice #:056 29 jj7 jj8 jj12 jj14 #/:49 85 32x32:032 400x380:92 P:jj17 M:50 51 53 76 77 300x2:91 40x24:48 120x18:81
 200x24:092 093 46x44:82 130x44:jj2
 b:78 081 082 jj9 S:100 101 102 103 104 105 106 107 108 61 62 63
 i:045 050 051 52 54 55 56 57 58 063 64 65 066 66 67 068 68 069 070 74 79 83 84 088 089 112 jj1 jj3 jj4 jj5
 jj6 jj10 jj13 jj16 jj20 jj21 jj22
roleSkill P:base b:yes
shop M:003 003a 003a_yk 003b 180x270:004 13 180x40:15 16 17 20x20:14 014 #:012 029
 S:1 2 3 4 5 6 7 8 9 10 11 12 11b 16x14:013 i:001 002 030
statistics P:37 53 260x80:19 70x70:21 56x56:20 22 160x30:40 110x110:12 tiaozhan12 200x26:13 14 15 M:18 39 51
 #:10 11 38 45 46 47 48 b:1 2 7 52 S:4 5 6 59 60 61 a1 a2 a3 a4 a5 a6 a7 a8 a9 a10 a11 a12
 i:8 9 16 17 23 24 43 44 50 57 58 x 64x22:41 42
task M:001 #:017 S:21 22 23 24 25 26 27 28 29 30 31 32 i:002 003 004 005 008 009 010
teach P:01 02 03 04 i:3 06
timesale 95x95:a4 a5 #:4 23 b:16 M:17 i:1 6 7 8 10 11 12 13 18 19 22 24 4x12:5
xunbao M:13 #:15 b:6 7 S:16 18 19 20 21 22 i:1 2 3 4 8 9 14 17 23 25 26 29 30 31 32
"""
# Number strips the code draws with a spacing below -3 px: each cell is that much wider, the glyph centred; and
# (negative) the clocks whose colon sits closer to the digits than 14 px cells leave room for, and the advance panel's
# fragment count, with the debris button right beside it.
NUM_PAD = {'changeRankList/2': 10, 'rankList/12': 8, 'public/027': 7, 'mapObjects/coinPercentNum': 7, 'pkroom/14': 6,
           'pkroom/15': 6, 'pkroom/16': 6, 'battlefield/19': 6, 'task/017': 6, 'public/051': 5, 'public/052': 5,
           'statistics/11': 5, 'timesale/23': 4, 'mapObjects/34': 4, 'menuBar/001': -5, 'timesale/4': -4,
           'roleChoice/85': -4}
# Words the code gives in a form buttons() can't read: the PK rooms, named "room"+i on region i+6; and, as quiet labels,
# the images that name the settings switches, each by the setting its switch's handler sets (initSet).
WORDS = {('pkroom', str(i + 6)): 'room%d' % i for i in range(4)}
LABELS = {('help', '020'): 'sound', ('help', '017'): 'showButton', ('help', '019'): 'music',
          ('help', '015'): 'fluency', ('help', '009'): 'operation'}
COLOURS = {'help/021': '#e0e0e0', 'help/022': '#30c040'}  # the switches' off and on marks
AREAS = {'roleChoice/jj2': 54}  # the width of a button's left part that its word takes: the code draws on the rest
TEXTURES = '001.jpg 007.jpg 12.jpg logoDX.png playShow.png'
FONTS = 'buy english gonglue help itemTitle lottery medal petIntroduce rankList tips'
MUSIC = 'bigmap u_bgm u_cover r_bgm_01 r_bgm_02 r_bgm_03'
# Sound and particle file names are the string literals of the code ("x.ogg" less the music; "x.p", "x.px").
CODE = ''.join(open(f, encoding='utf-8').read() for f in sorted(glob.glob('src/main/java/**/*.java', recursive=True)))
ROLE_ACTS = 'move roll squat jump_up jump_down jump2_up jump2_down fly glide'
ROLES = """mebius mebiusvehicle1 mebiusvehicle2 mebiuslion mebiusbaozi zero vehicle1 vehicle2 lion zerobaozi belial
 belialvehicle1 belialvehicle2 beliallion belialbaozi princess princessvehicle1 princessvehicle2 princesslion
 princessbaozi Ginga Gingavehicle1 Gingavehicle2 Gingalion gingabaozi"""
PETS = """yaligaila kuluonuomu dijiarugu yinsaiketasi jieluoni luobeilage tama huobu younijin hundunjinghua hundunbingdu
 hanaicilang aileiwang gelaerfan mikelasi jiaenQ kanigong tuotasiwang xiulanuosi xiaotuotasi jiedun beimusita
 disimeng zuoge badun geerzan jiazuote baoxiang"""
# pack: action:WxH ... (an action without a size takes the one before it)
OTHER_PACKS = """newmark newmark:32x32
zuoji g_0:96x72 g_1 g_2 g_3
kefu g_0:64x64
book g_0:64x64
logo g_0:400x160
win win:320x120
lost lost:320x120"""
MAPOBJ = ('flag:40x100 82t:400x120 giftopenfly1:120x120 giftsoul1 giftrelay1 gold1:28x28 gold2 item1:40x40 item2 item3'
          ' item4 item5 item6 item7 item8 item9 flyitem1 flyitem2 flyitem3 flyitem4 flyitem5 flyitem6 flyitem7'
          ' flygold1:28x28 flygold2 flycopper1 flycopper2 flysilver1 flysilver2 enemy1:56x56 enemy2 enemy3 enemy4'
          ' enemy5 enemy6 ' + ' '.join('bossskill%02d:80x80' % i for i in range(1, 13)))
# frame size of a map object whose objDef gives none, by layer: enemy, boss, trap, missile, spring, item
LAYER_SIZE = {3: (56, 56), 4: (64, 64), 5: (48, 48), 6: (64, 32), 7: (40, 40), 10: (40, 40)}


def data(name):
    p = A + 'data/' + name
    return json.load(open(p, encoding='utf-8')) if os.path.exists(p) else None


def colour(key, s, l, turn=0.0):
    """A colour of the key's hue (turned by that part of the circle), saturation s and lightness l; a key "#rrggbb"
    is that colour."""
    if key[0] == '#':
        return key
    h = int(hashlib.md5(key.encode()).hexdigest()[:4], 16) / 65536.0 + turn
    r, g, b = colorsys.hls_to_rgb(h % 1, l, s)
    return '#%02x%02x%02x' % (int(r * 255), int(g * 255), int(b * 255))


def buttons():
    """The regions the code's MyImgButtons show: {(atlas, region): word}, the word the commonest name the code gives
    such a button (its name argument, else the comment beside it, else the region name); and {state: normal}, the
    region of a button's other state (its pressed region, or one the code sets on it) with its normal one."""
    atlas = dict(re.findall(r'(\w+)\s*=\s*GAssetsManager\.getTextureAtlas\("(\w+)\.pack"\)', CODE))
    def regions(expr):  # a literal, or each literal the variable is given
        m = re.search(r'(\w+)\s*\.\s*findRegion\(\s*(?:"([^"]*)"|(\w+)\s*\))', expr)
        return [(atlas[m.group(1)], n) for n in ([m.group(2)] if m.group(3) is None else
                re.findall(r'\b%s\s*=\s*"([^"]*)"' % m.group(3), CODE))] if m and m.group(1) in atlas else []
    names, states = {}, {}
    for m in re.finditer(r'new MyImgButton\s*\(', CODE):
        args, depth = [''], 0
        for k in re.finditer(r'"(?:[^"\\\n]|\\.)*"|[^"()\[\]{},]+|.', CODE[m.end():], re.S):
            t = k.group(); depth += (t in '([{') - (t in ')]}')
            if depth < 0:
                break
            args[-1:] = [args[-1] + t] if t != ',' or depth else [args[-1], '']
        name = re.match(r'\s*"(\w*)', args[4 if 'findRegion' in args[0] else 2])
        note = re.match(r'[^\n]*?//\s*([^\n\'"]+)', CODE[m.end() + k.end():])
        word = name and re.search('[A-Za-z]', name.group(1)) and name.group(1) or note and note.group(1).strip()
        shown = [regions(a) for a in args if 'findRegion' in a] or [[]]
        for r in shown[0]:
            names.setdefault(r, []).append(word)
        states.update((s, shown[0][0]) for rs in shown[1:] for s in rs if shown[0] and s not in shown[0])
    for m in re.finditer(r'(\w+)\s*\.\s*setTextureRegion\(([^;]*)\);', CODE):  # on the button last made there
        made = re.findall(r'\b%s\s*=\s*new (MyImgButton\b[^;]*|\w+)' % m.group(1), CODE[:m.start()])[-1:]
        states.update((s, n[0]) for n in map(regions, made) if n for s in regions(m.group(2)) if s != n[0])
    words = {r: max([w for w in ws if w] or [r[1]], key=lambda w: (ws.count(w), -ws.index(w) if w in ws else 0))
             for r, ws in names.items()}
    return words, {s: n for s, n in states.items() if s not in words}


def parse_atlases():
    atl = {}
    for line in re.sub(r'\n ', ' ', ATLASES).strip().splitlines():
        name, *toks = line.split(); cur = atl[name] = {}; cls = 'i'
        for t in toks:
            if ':' in t:
                cls, t = t.split(':')
            cur[t.replace('~', ' ')] = cls
    return atl


def size_of(cls):
    if cls.startswith('#'):
        n = 10 + (len(cls) > 1)
        return 14 * n, 20
    if 'x' in cls:
        return tuple(int(v) for v in cls.split('x'))
    return SIZE[cls]


def pack(sizes, width=256):
    """Shelf packing into a page about as high as wide: returns {name: (x, y, w, h)} and the page size."""
    width = max([width] + [w + 2 for w, h in sizes.values()])
    x = y = row = 0; out = {}
    for n, (w, h) in sorted(sizes.items(), key=lambda kv: (-kv[1][1], kv[0])):
        if x + w + 2 > width:
            x, y, row = 0, y + row, 0
        out[n] = (x + 1, y + 1, w, h); x += w + 2; row = max(row, h + 2)
    return (out, (width, y + row)) if y + row <= width else pack(sizes, width * 5 // 4)


def text_args(text, cx, cy, W, H, w, h, fill, stroke=None):
    """The text centred at cx,cy, as big as fits w x h: on one line, or broken in two where a word begins."""
    em = 1.0 if max(text) > '~' else 0.68
    cuts = [text] + [text[:i] + '\n' + text[i:] for i in range(1, len(text))
                     if re.match(r'[a-z][A-Z0-9]|_[a-z]', text[i - 1:])]
    text = max(cuts, key=lambda t: min(h * 0.55 / (1.8 ** t.count('\n')), (w - 4) / (em * max(map(len, t.split())))))
    ps = min(h * 0.55 / (1.8 ** text.count('\n')), (w - 4) / (em * max(map(len, text.split()))), 40)
    if ps < 6:
        return []
    a = ['-font', CJK if em > 0.68 else FONT, '-fill', fill, '-stroke', stroke or 'none', '-strokewidth', '1',
         '-pointsize', '%d' % ps]
    return a + ['-draw', "text %d,%d '%s'" % (cx - W / 2, cy - H / 2, text)]


def draw_page(png, page, W, H):
    """page: list of (name, x, y, w, h, kind, key, look), look (word, turn, width) for a button's region, (word, None,
    width) for a label's, else None; width None: the whole width. Draws one solid shape (or glyph strip) per region: a
    button bright with its word on it, in a hue of its key turned by turn; anything else quiet (a big one dark), bare
    but for a label's word, so the game's own text and numbers read on it."""
    args = CONVERT + ['-size', '%dx%d' % (W, H), 'xc:none', '-gravity', 'center']
    for name, x, y, w, h, kind, key, look in page:
        if kind.startswith('#'):  # number strip: equal cells 0..9 (+ extra char)
            chars = '0123456789' + kind[1:]; cw = w // len(chars)
            for k, c in enumerate(chars):
                args += text_args(c, x + k * cw + cw / 2, y + h / 2, W, H, cw + 6, h * 1.6, '#ffe040', '#202020')
            continue
        bright = look and look[1] is not None  # a button's; a label's (turn None) is quiet
        big = w * h > 12000 and not bright
        turn = look[1] if bright else 0
        fill = colour(key, 0.9, 0.5, turn) if bright else colour(key, 0.35, 0.28) if big else colour(key, 0.55, 0.4)
        if kind == 'A':  # animation frame: an ellipse standing on the bottom edge
            args += ['-fill', fill, '-stroke', 'black', '-strokewidth', '1',
                     '-draw', 'ellipse %d,%d %d,%d 0,360' % (x + w / 2, y + h / 2, w / 2 - 1, h / 2 - 1)]
        else:
            r, e = max(1, min(8, w // 6, h // 6)), min(w, h) > 4  # thin: whole, no edge; radius 0 draws none
            args += ['-fill', fill, '-stroke', colour(key, 0.5, 0.8 if big else 0.2, turn),
                     '-strokewidth', '2' if w > 20 and h > 20 else '0',
                     '-draw', 'roundrectangle %d,%d %d,%d %d,%d' % (x + e, y + e, x + w - 1 - e, y + h - 1 - e, r, r)]
        if look:  # the word black on a light hue, white on a dark one; on a tall button in its lower half (the
            # upper one keeps what the code draws on it: a lock, a count)
            light = sum(k * int(fill[i:i + 2], 16) for k, i in ((0.3, 1), (0.59, 3), (0.11, 5))) > 128
            top = h // 2 if h >= 56 else 0
            aw = look[2] or w
            args += text_args(look[0], x + aw / 2, y + (h + top) / 2, W, H, aw, h - top, 'black' if light else 'white')
    subprocess.run(args + ['-depth', '8', png], check=True)


def write_atlas(path, regions, looks={}):
    """regions: {key: (name, index, w, h, kind)}; looks: {name: (word, name of its hue, turn)} for a button's
    regions -> <path>.pack + <path>.png."""
    pos, (W, H) = pack({k: (r[2], r[3]) for k, r in regions.items()})
    base = os.path.basename(path)
    out = ['%s.png' % base, 'size:%d,%d' % (W, H), 'format:RGBA8888', 'filter:Linear,Linear', 'repeat:none']
    page = []
    for k, (name, idx, w, h, kind) in regions.items():
        x, y = pos[k][:2]
        out += [name, 'bounds:%d,%d,%d,%d' % (x, y, w, h)] + (['index:%d' % idx] if idx >= 0 else [])
        word, hue, turn = looks.get(name, (None, name, 0))
        key = COLOURS.get('%s/%s' % (base, name), base + hue + str(idx % 2))
        page.append((name, x, y, w, h, kind, key, word and (word, turn, AREAS.get('%s/%s' % (base, name)))))
    open(path + '.pack', 'w').write('\n'.join(out) + '\n')
    draw_page(path + '.png', page, W, H)


def add_data_regions(atl):
    def add(a, cls, *names):
        for n in names:
            atl[a].setdefault(str(n), cls)
    for n in [r['name'] for r in data('roleData.json') or []] + [m['name'] for m in data('mountData.json') or []]:
        add('petRole', 'H', n + 'Img')
    for p in data('petData.json') or []:
        n = p['name']
        add('petRole', 'H', n + '1'); add('petChoice', 'S', 'm' + n); add('petChoice', 'H', 'b' + n)
        if int(p.get('lv', 0)) > 0:
            add('petChoice', 'i', 'chongwu%d' % int(p['lv']), 'chongwuS%d' % int(p['lv']))
    for i, p in enumerate((data('bigMapPlace.json') or {}).get('data', [])):
        if i % 2 == 0:
            add('buyItem', 'S', '0%d' % p['id'])
        else:
            add('bigMap', '24x24', '0%d' % p['id'], '0%d1' % p['id'])
    for w in data('openWish.json') or []:
        add('public', 'S', str(w['imgName']))
    for w in data('lottery.json') or []:
        add('public', 'S', str(w['image']))
    for s in data('roleSkill.json') or []:
        n = str(s['imgName'])
        add('roleSkill', 'S', n, n + 'b', '%sc' % s['id']); add('roleSkill', 'M', n + 'c')
    for o in data('objDef.json') or []:
        n, size = str(o['imageID']), '%dx%d' % (max(16, o['width']), max(16, o['height']))
        if o['layer'] in (0, 1):
            add('mapObjects', size, n, n + 'a', n + 'b')
        elif o['layer'] == 8:
            add('mapObjects', size, n)
    add('mapObjects', '128x48', '3a', '3b')  # floor "4" shows these
    bgs = data('bg.json') or []
    for i, bg in enumerate(bgs):
        a = ['bg1', 'bg2', 'bg3', 'bg4', 'bg5', 'bg6', 'bgsky', 'bg7', 'bg9', 'bg8'][i] if i < 10 else None
        for e in bg.get('data', []):
            if e['type'] == 0 and a:
                w, h = abs(int(e.get('loopLength') or 848)), max(40, 480 - int(e.get('y', 0)))
                add(a, '%dx%d' % (min(max(w, 16), 2048), h), str(e['imageName']))


def atlases():
    atl = parse_atlases()
    for a in ['bg%d' % i for i in range(1, 10)] + ['bgsky']:
        atl.setdefault(a, {})
    add_data_regions(atl)
    words, states = buttons()
    words.update(WORDS)
    for a, names in atl.items():
        if not names:
            names['bg'] = 'F'  # an atlas the data gives no region still loads
        regions = {}
        for n, cls in names.items():
            w, h = size_of(cls)
            w += NUM_PAD.get('%s/%s' % (a, n), 0) * (w // 14)
            regions[n] = (n, -1, w, h, cls)
        # A button's other state: its word, in the hue opposite to its normal region's when it is of the same atlas.
        looks = {n: (words[s], s[1] if s[0] == a else n, 0.5) for (b, n), s in states.items() if b == a}
        looks.update((n, (w, n, 0)) for (b, n), w in words.items() if b == a)
        looks.update((n, (w, n, None)) for (b, n), w in LABELS.items() if b == a)
        write_atlas(A + 'image/' + a, regions, looks)
    subprocess.run(CONVERT + ['-size', '32x32', 'radial-gradient:white-#ffffff00', A + 'image/particle.png'],
                   check=True)
    open(A + 'image/particle.pack', 'w').write(
        'particle.png\nsize:32,32\nformat:RGBA8888\nfilter:Linear,Linear\nrepeat:none\nparticle\nbounds:0,0,32,32\n')
    for f in TEXTURES.split():
        subprocess.run(CONVERT + ['-size', '848x480', 'xc:' + colour(f, 0.35, 0.25), A + 'image/' + f], check=True)


def fonts():
    """LSans 15 of libGDX's jar for ASCII; below its page the other characters of the code's string literals and
    the data, drawn in 17 px cells: one page, text-15.png, shared by every font name."""
    with zipfile.ZipFile(GDX) as z:
        fnt = z.read('com/badlogic/gdx/utils/lsans-15.fnt').decode().splitlines()
        png = z.read('com/badlogic/gdx/utils/lsans-15.png')
    chars = [re.sub(r' +', ' ', l.split(' page=')[0]) for l in fnt if l.startswith('char ')
             and (int(l.split()[1][3:]) == 0 or 32 <= int(l.split()[1][3:]) < 127)]  # ASCII + the missing glyph
    text = ''.join(t for t in re.findall(r'//[^\n]*|/\*.*?\*/|"(?:[^"\\\n]|\\.)*"', CODE, re.S) if t[0] == '"')
    text += ''.join(json.dumps(json.load(open(f, encoding='utf-8')), ensure_ascii=False)
                    for f in sorted(glob.glob(A + 'data/**/*.json', recursive=True)))
    wide = sorted({c for c in text if ord(c) > 126})
    H = 128 + (len(wide) // 32 + 1) * 17
    args = CONVERT + ['png:-', '-background', 'none', '-extent', '544x%d' % H, '-pointsize', '15', '-fill', 'white',
                      '-gravity', 'NorthWest']
    for i, c in enumerate(wide):
        x, y = i % 32 * 17, 128 + i // 32 * 17
        args += ['-font', CJK if ord(c) >= 0x2E80 else FONT, '-annotate', '+%d+%d' % (x, y), c]  # CJK lacks “ ”
        chars.append('char id=%d x=%d y=%d width=16 height=16 xoffset=0 yoffset=0 xadvance=16' % (ord(c), x, y))
    subprocess.run(args + [A + 'font/text-15.png'], input=png, check=True)
    head = ['info face="LSans" size=15 padding=1,1,1,1 spacing=-2,-2',
            'common lineHeight=18 base=14 scaleW=544 scaleH=%d pages=1' % H, 'page id=0 file="text-15.png"',
            'chars count=%d' % len(chars)]
    for f in FONTS.split():
        open(A + 'font/%s.fnt' % f, 'w').write('\n'.join(head + chars) + '\n')


def sounds():
    one = A + 'silent.ogg'  # one short silent file, copied under every name (an earlier one is kept)
    if os.path.exists(A + 'music/u_bgm.ogg'):
        shutil.copy(A + 'music/u_bgm.ogg', one)
    else:
        subprocess.run(['sox', '-n', '-r', '22050', '-c', '1', one, 'trim', '0', '0.1'], check=True)
    for n in set(re.findall(r'"([\w.]+)\.ogg"', CODE)) - set(MUSIC.split()):
        shutil.copy(one, A + 'sound/%s.ogg' % n)
    for n in MUSIC.split():
        shutil.copy(one, A + 'music/%s.ogg' % n)
    os.remove(one)


def lasting_effects():
    """The effect files the code leaves on screen, which last (continuous) until the game frees them: those whose
    sprite the code keeps and frees itself, and those made at a MyImgButton's place (a button's mark)."""
    files = {}
    for v, f in re.findall(r'(\w+)\s*=\s*new GParticleSystem\(\s*("[^"]*"|\w+)', CODE):
        files.setdefault(v, set()).update(re.findall(r'"([^"]+)"', f) or re.findall(r'\b%s\s*=\s*"([^"]+)"' % f, CODE))
    out = set()
    for m in re.finditer(r'(?:([\w.]+)\s*=\s*)?(?:\w+\.)*(\w+)\.create\(\s*(\w+)', CODE):
        kept, v, at = m.groups()
        if (kept and re.search(r'\b%s\s*\.\s*free\(' % kept.split('.')[-1], CODE) or
                re.findall(r'\b%s\s*=\s*new (\w+)' % at, CODE[:m.start()])[-1:] == ['MyImgButton']):
            out |= files.get(v, set())
    return out | {f for fs in files.values() for f in fs if 'JianTou' in f}  # arrows, a carousel's only picture


def particles():
    names = sorted(set(re.findall(r'"([^"]+\.px?)"', CODE)))
    lasting = lasting_effects()
    for bg in data('bg.json') or []:
        names += ['%s.p' % e['imageName'] for e in bg.get('data', []) if e['type'] == 2]
    def value(lo, hi):
        return ['lowMin: %s' % lo, 'lowMax: %s' % lo, 'highMin: %s' % hi, 'highMax: %s' % hi, 'relative: false',
                'scalingCount: 1', 'scaling0: 1', 'timelineCount: 1', 'timeline0: 0']
    for n in names:
        r, g, b = colorsys.hls_to_rgb(int(hashlib.md5(n.encode()).hexdigest()[:4], 16) / 65536.0, 0.6, 0.9)
        lines = ([n.rsplit('.', 1)[0], '- Delay -', 'active: false', '- Duration -', 'lowMin: 400', 'lowMax: 400',
                  '- Count -', 'min: 0', 'max: 10', '- Emission -'] + value(0, 20) + ['- Life -'] + value(0, 400) +
                 ['- Life Offset -', 'active: false', '- X Offset -', 'active: false', '- Y Offset -', 'active: false',
                  '- Spawn Shape -', 'shape: square', '- Spawn Width -'] + value(0, 32) + ['- Spawn Height -'] +
                 value(0, 32) + ['- Scale -'] + value(0, 10) +
                 ['- %s -\nactive: false' % v for v in ('Velocity', 'Angle', 'Rotation', 'Wind', 'Gravity')] +
                 ['- Tint -', 'colorsCount: 3', 'colors0: %.2f' % r, 'colors1: %.2f' % g, 'colors2: %.2f' % b,
                  'timelineCount: 1', 'timeline0: 0', '- Transparency -'] + value(0, 1) +
                 ['- Options -', 'attached: false', 'continuous: %s' % str(n in lasting).lower(), 'aligned: false',
                  'additive: false', 'behind: false', '- Image Paths -', 'particle.png'])
        open(A + 'particle/' + n, 'w').write('\n'.join(lines) + '\n')


def anim_packs():
    """pack -> {action: (w, h, area or None)}"""
    packs = {}
    for r in ROLES.split():
        mount = r.lower() not in ('mebius', 'zero', 'belial', 'princess', 'ginga')
        packs[r] = {a: ((72 if mount else 48), (48 if a in ('squat', 'roll') else 80 if mount else 72),
                        '-20,-44,40,44' if a in ('squat', 'roll') else '-20,-72,40,72') for a in ROLE_ACTS.split()}
    pets = PETS.split() + [p['name'] for p in data('petData.json') or []]
    for p in pets:
        packs[p] = {a: (56, 56, '-24,-48,48,48') for a in ('move', 'jump_up', 'jump_down')}
    for line in OTHER_PACKS.splitlines() + ['mapObjects ' + MAPOBJ]:
        name, *acts = line.split(); packs[name] = {}
        for t in acts:
            a, _, s = t.partition(':'); w, h = map(int, s.split('x')) if s else (w, h)
            packs[name][a] = (w, h, '%d,%d,%d,%d' % (-w // 2, -h, w, h) if name == 'mapObjects' else None)
    mo = packs['mapObjects']
    tasks = data('task.json') or []
    for o in data('objDef.json') or []:
        n, w, h, layer = str(o['imageID']), o['width'], o['height'], o['layer']
        if layer in (0, 1, 2, 8):  # atlas regions, or coin lumps (data only)
            continue
        w, h = (w, h) if w and h else LAYER_SIZE.get(layer, (48, 48))
        area = '%d,%d,%d,%d' % (-w // 2, -h, w, h)
        if layer == 3:
            keys = ('enemy1', 'enemy2') if n == 'enemy' else ('enemyTall',)
            ids = set(range(1, 7) if n == 'enemy' else range(1, 4)) | {t[k] for t in tasks for k in keys if k in t}
            for k in ids:
                mo.setdefault('%s%s' % (n, k), (w, h, area))
        elif layer == 5:
            for k in ('1_0', '1_1', '1_2', '2_0', '2_1', '2_2'):
                mo.setdefault(n + k, (w, h, area))
        elif layer in (12, 13):
            mo.setdefault(n, (w, h, None))  # the map passes its own area
        else:
            mo.setdefault(n, (w, h, area))
    for o in data('coin/objDef.json') or []:
        mo.setdefault(str(o['imageID']), (max(16, o['width']), max(16, o['height']), None))
    for bg in data('bg.json') or []:
        for e in bg.get('data', []):
            if e['type'] == 1:
                packs.setdefault(bg['animationPack'], {})[str(e['imageName'])] = (96, 64, None)
    return packs


def animations():
    for p, acts in anim_packs().items():
        regions, rows = {}, []
        for a, (w, h, area) in acts.items():
            for i in range(2):  # two frames: the second a little smaller, so motion shows
                regions['%s#%d' % (a, i)] = (a, i, w, h - (i and max(2, h // 10)), 'A')
            if area:
                rows.append('%s\tarea\t%s' % (a, area))
        write_atlas(A + 'animation/' + p, regions)
        if rows:
            open(A + 'animation/%s.txt' % p, 'w').write('\n'.join(rows) + '\n')


if __name__ == '__main__':
    for d in ('image', 'font', 'sound', 'music', 'particle', 'animation'):
        os.makedirs(A + d, exist_ok=True)
    atlases(); fonts(); sounds(); particles(); animations()
