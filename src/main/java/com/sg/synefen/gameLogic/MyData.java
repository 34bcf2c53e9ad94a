/*
 * Reads JSON data files into static lookup tables that the rest of the game reads from. These
 * cover backgrounds, coin and barrier objects, coin clusters, stage layouts, stage drops,
 * world-map places, roles, mounts, pets, wishes, tasks, skills, achievements, lottery entries,
 * pet-draw odds and main quests. Each loader resolves a path through GRes or MyGRes, reads the
 * text with GRes.readTextFile and parses it with the libGDX JsonReader. It then copies the needed
 * fields into a small holder object and puts that holder in a static table keyed by an id, a name
 * or a position. A loader must run before anything reads its table, since the tables are shared
 * static state; only loadPetData and loadRankMapData clear their table before filling it.
 * loadGameData builds the starting player record and hands it to GRecord before calling
 * setGameData.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyMainQuest;
import com.sg.synefen.gameLogic.scene.PkInformation;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * All state is static, so every table acts as one global registry that lasts until it is refilled
 * or cleared.
 */
public class MyData {
    
    /**
     * Selectors for loadObjData: LOAD_COIN reads objDef.json from the coin data folder into
     * coinData, LOAD_BARRIER reads objDef.json from the plain data folder into barrierData, and
     * any other value makes loadObjData load nothing.
     */
    public static final int LOAD_COIN     = 0;
    public static final int LOAD_BARRIER  = 1;

    public static MyGameData gameData;

    /**
     * Keyed by each background's position in its file, starting at 0, not by any id inside the
     * JSON.
     */
    static IntMap<BGData> bgData          = new IntMap<BGData>();
    /**
     * Coin and barrier definitions share MapObjectData and are both keyed by the JSON id, so ids
     * must be unique within one objDef.json; a repeated id keeps only the last row.
     */
    static IntMap<MapObjectData> coinData = new IntMap<MapObjectData>();
    static IntMap<MapObjectData> barrierData       = new IntMap<MapObjectData>();
    /**
     * Keyed by the lump's name field; loading a second file with the same name replaces the
     * earlier lump.
     */
    static ObjectMap<String, CoinLumpData> coinLumpData = new ObjectMap<String, CoinLumpData>();
    /**
     * Keyed by the file name given to loadMapData, without the .json suffix.
     */
    public static ObjectMap<String, MapData> mapData        = new ObjectMap<String, MapData>();
    /**
     * Keyed by the file's index in the array passed to loadRankMapData, and cleared at the start
     * of every call, so it holds only the most recent set of stages.
     */
    public static ObjectMap<Integer, MapData> rankMapData   = new ObjectMap<Integer, MapData>();
    static int upCostGold;
    static int ipCostDiam;
    // 关卡掉落
    public static Map<Integer, int[]> dropRankID  = new TreeMap<Integer, int[]>(); 

    /*大地图地点信息*/
    public static Map<Integer, BigMapPlace> bigMapPlace            = new TreeMap<Integer, BigMapPlace>();
    /**
     * roleData, mountData and petData are keyed by the id read from each JSON row; as TreeMaps
     * they iterate in ascending id order.
     */
    public static Map<Integer, MyRoleData> roleData                = new TreeMap<Integer, MyRoleData>();
    public static Map<Integer, MyMountData> mountData             = new TreeMap<Integer, MyMountData>();
    public static Map<Integer, MyPet> petData       = new TreeMap<Integer, MyPet>();
    /**
     * Keyed by wish id; loadOpenWish never clears it, so reloading overwrites matching ids and
     * keeps the rest.
     */
    public static Map<Integer, Wish> openWish                      = new TreeMap<Integer, Wish>();

    /*任务数据*/
    public static Map<Integer, Task> taskData                      = new TreeMap<Integer, Task>();
    /*人物属性数据*/
    public static Map<Integer, roleSkill> roleSkillData            = new TreeMap<Integer, roleSkill>();
    /*成就数据*/
    public static Map<Integer, Achievement> achievementData        = new TreeMap<Integer, Achievement>();
    /*抽奖数据*/
    public static Map<Integer, Lottery> lotteryData                = new TreeMap<Integer, Lottery>();
    /*抽宠物的概率数据 */
    public static ArrayList<LuckType> luckData                     = new ArrayList<LuckType>();
    /*主线任务*/
    public static Map<Integer, MyMainQuest> MainQuestData = new TreeMap<Integer, MyMainQuest>();
    /**
     * One background: the texture atlas and animation pack it draws from, plus its elements in
     * file order.
     */
    public static class BGData {
        String textureAtlas;
        String animationPack;
        BGElement[] bgElement;
    }
   
    /**
     * One background element; type picks the layer band given in the field comment, and the three
     * loop values and the position are copied straight from the file.
     */
    public static class BGElement {
        int type;           // 0 飞行 1 中间 2 地面
        int loopLength;     // 循环段数
        int loopNum;
        float loopTime;     // 单段循环时间
        float x, y;         // 坐标
        String imageName;
    }
    
    /**
     * Object definition read from objDef.json. type holds the JSON layer value and imageName the
     * imageID value. ox and oy are the optional pair parsed from datEx; they stay 0 when datEx is
     * absent or malformed.
     */
    public static class MapObjectData {
        int id, type;
        int width, height;
        int ox, oy;
        int offsetX,offsetY;
        String imageName;
    }
    
    /**
     * A named cluster of coins; score is filled from the JSON id key, not from a score key.
     */
    public static class CoinLumpData {
        String name;
        int score;
        CoinData[] coinData;
    }
    
    /**
     * One coin in a lump: the object id to place and its position.
     */
    public static class CoinData {
        int id;
        float x, y;
    }
    
    /**
     * A stage layout; length is parsed from the JSON name key, which therefore must hold an
     * integer string.
     */
    public static class MapData {
        int length;
        MapElement[] mapElement;
    }
    
    /**
     * One placed object in a layout; loaders fill id, x and y from each entry of the data array.
     */
    public static class MapElement {
        int id;
        float x, y,offX;
    }
   
    /**
     * Reads <fileName>.json from the data path as an array of backgrounds, so the i-th entry in
     * the file becomes bgData key i. Each entry needs textureAtlas, animationPack and a data array
     * of elements. The file must exist, because its text goes straight to the parser with no null
     * check.
     */
    public static void loadBG(String fileName) {
        String fullName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        JsonValue array = reader.parse(GRes.readTextFile(fullName));
        for (int i = 0; i < array.size; i++) {
            BGData bg = new BGData();
            JsonValue root = array.get(i);
            bg.textureAtlas = root.getString("textureAtlas");
            bg.animationPack = root.getString("animationPack");
            JsonValue value = root.get("data");
            // The element array is sized from data, so an empty data array gives a background with
            // zero elements.
            bg.bgElement = new BGElement[value.size];
            for (int j = 0; j < value.size; j++) {
                JsonValue v = value.get(j);
                bg.bgElement[j] = new BGElement();
                bg.bgElement[j].type = v.getInt("type");
                bg.bgElement[j].loopLength = v.getInt("loopLength");
                bg.bgElement[j].loopTime = v.getFloat("loopTime");
                bg.bgElement[j].x = v.getFloat("x");
                bg.bgElement[j].y = v.getFloat("y");
                bg.bgElement[j].imageName = v.getString("imageName");
                bg.bgElement[j].loopNum = v.getInt("loopNum");
            }
            // Reloading overwrites keys 0..n-1 but leaves any higher keys from a longer earlier
            // file.
            bgData.put(i, bg);
        }
    }
  
    /**
     * Loads one objDef.json into the table chosen by loadType. The switch sets the path and the
     * target map together; for an unknown loadType fullName stays null, so the method returns with
     * nothing loaded.
     */
    public static void loadObjData(int loadType) {
        String fullName = null;
        IntMap<MapObjectData> map = null;
        switch (loadType) {
        case LOAD_COIN:
            fullName = MyGRes.getDataCoinPath("objDef.json");
            map = coinData;
            break;
        case LOAD_BARRIER:
            fullName = GRes.getDataPath("objDef.json");
            map = barrierData;
            break;
        }
        if (fullName != null) {
            JsonReader reader = new JsonReader();
            JsonValue array = reader.parse(GRes.readTextFile(fullName));
            for (int i = 0; i < array.size; i++) {
                MapObjectData dat = new MapObjectData();
                JsonValue v = array.get(i);
                dat.id = v.getInt("id");
                dat.imageName = v.getString("imageID");
                dat.type = v.getInt("layer");
                dat.offsetX = v.getInt("offsetX");
                dat.offsetY = v.getInt("offsetY");
                dat.width = v.getInt("width");
                dat.height = v.getInt("height");
                String datEX = v.getString("datEx");
                // datEx is optional: both the JSON null value and the literal text null skip it. A
                // value such as "12,-4" splits into two parts and gives ox = 12 and oy = -4. Any
                // other part count leaves both at 0, and a non-numeric part throws
                // NumberFormatException.
                if(datEX != null && !datEX.equals("null")){
                    String[] temp = GTools.splitString(datEX, ",");
                    if (temp != null && temp.length == 2) {
                        dat.ox = Integer.parseInt(temp[0]);
                        dat.oy = Integer.parseInt(temp[1]);
                    }
                }
                // Put by id, so a later row with the same id wins.
                map.put(dat.id, dat);
            }
        }
    }
   
    /**
     * Reads one coin-lump file from the coin data folder. Unlike the array-based loaders, this
     * file holds a single object with name, id and a data array of coins. A missing file is
     * reported on standard output and nothing is stored.
     */
    public static void loadCoinLumpData(String fileName) {
        String fullName = MyGRes.getDataCoinPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        String fileString = GRes.readTextFile(fullName);
        if (fileString != null) {
            JsonValue root = reader.parse(fileString);
            CoinLumpData dat = new CoinLumpData();
            dat.name = root.getString("name");
            // The lump's score comes from the file's id key.
            dat.score = root.getInt("id");
           
            JsonValue value = root.get("data");
            dat.coinData = new CoinData[value.size];
            for (int i = 0; i < value.size; i++) {
                JsonValue jv = value.get(i);
                dat.coinData[i] = new CoinData();
                dat.coinData[i].id = jv.getInt("id");
                dat.coinData[i].x = jv.getFloat("x");
                dat.coinData[i].y = jv.getFloat("y");
            }
            coinLumpData.put(dat.name, dat);
        } else {
            System.out.println(fileName + ".json not found!");
        }
    }
    
    /**
     * Reads one stage layout and stores it under fileName. The name key carries the layout length
     * as text; for example "3200" gives length 3200, while a non-numeric name throws
     * NumberFormatException. A missing file prints a message and leaves mapData unchanged.
     */
    public static void loadMapData(String fileName) {
        String fullName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        String fileString = GRes.readTextFile(fullName);
        if (fileString != null) {
            JsonValue root = reader.parse(fileString);
            MapData map = new MapData();
            map.length = Integer.parseInt(root.getString("name"));
           
            JsonValue value = root.get("data");
            map.mapElement = new MapElement[value.size];
            for (int i = 0; i < value.size; i++) {
                JsonValue jv = value.get(i);
                map.mapElement[i] = new MapElement();
                map.mapElement[i].id = jv.getInt("id");
                map.mapElement[i].x = jv.getFloat("x");
                map.mapElement[i].y = jv.getFloat("y");
            }
            mapData.put(fileName, map);
        } else {
            System.out.println(fileName + " can not found!");
        }
    }

    // 初始化关卡地图
    public static void loadRankMapData(String[] fileName){
        // Builds the stage sequence in which file j becomes key j. Clearing first stops keys from
        // a longer earlier list from lingering.
        rankMapData.clear();
        for (int j = 0; j < fileName.length; j++) {
            String fullName;
            // In teaching mode the base name is used as given. Otherwise a variant suffix from
            // GTools.getRandom is appended, drawn afresh for each file, so base name "stage" with
            // a draw of 1 opens stage_1.json.
            if(MyMainMenu.isTeach){
                fullName = GRes.getDataPath(fileName[j] + ".json");
            } else {
                fullName = GRes.getDataPath(fileName[j] + "_" 
                        + GTools.getRandom(0, 2) + ".json");
            }
            JsonReader reader = new JsonReader();
            String fileString = GRes.readTextFile(fullName);
            if (fileString != null) {
                JsonValue root = reader.parse(fileString);
                MapData map = new MapData();
                map.length = Integer.parseInt(root.getString("name"));
               
                JsonValue value = root.get("data");
                map.mapElement = new MapElement[value.size];
                for (int i = 0; i < value.size; i++) {
                    JsonValue jv = value.get(i);
                    map.mapElement[i] = new MapElement();
                    map.mapElement[i].id = jv.getInt("id");
                    map.mapElement[i].x = jv.getFloat("x");
                    map.mapElement[i].y = jv.getFloat("y");
                }
                rankMapData.put(j, map);
            } else {
                System.out.println(fileName[j] + " can not found!");
                // A missing file ends the loop: entries before j stay loaded and later files are
                // not tried, so the keys always run from 0 with no gaps.
                break;
            }
        }
    }

    /**
     * Builds a new MyGameData filled with starting values, passes it to GRecord.readRecord with 0,
     * then calls setGameData; gameData is replaced on every call. The constructor arguments are
     * positional, so any change to MyGameData's parameter list means rechecking every argument
     * here.
     */
    public static void loadGameData() {
        ArrayList<Integer> petHave = new ArrayList<Integer>();
        // With an upper bound of 0 this adds nothing, so the starting pet list is empty; a bound
        // of n would pre-own pets 0..n-1.
        for (int i = 0; i < 0; i++) {
            petHave.add(i);
        }
        // The per-rank arrays cover 100 ranks, indexed from 0.
        int[] rankStar = new int[100];
        int[] rankType = new int[100];
        // Sets every fifth rank, indices 4, 9, …, 99 (where i % 5 == 4), to type 2; all other
        // ranks keep type 0.
        rankType[4] = 2;
        rankType[9] = 2;
        rankType[14] = 2;
        rankType[19] = 2;
        rankType[24] = 2;
        rankType[29] = 2;
        rankType[34] = 2;
        rankType[39] = 2;
        rankType[44] = 2;
        rankType[49] = 2;
        rankType[54] = 2;
        rankType[59] = 2;
        rankType[64] = 2;
        rankType[69] = 2;
        rankType[74] = 2;
        rankType[79] = 2;
        rankType[84] = 2;
        rankType[89] = 2;
        rankType[94] = 2;
        rankType[99] = 2;
        int[] rankOpen = new int[100];
        // Only the first rank starts open.
        rankOpen[0] = 1;
        int[] rankScore = new int[100];
        int[] bigRankOpen = new int[10];
        int[] medalGet = new int[200];
        // All 200 medal slots start at 1.
        for (int i = 0; i < medalGet.length; i++) {
            medalGet[i] = 1;
        }
        int[] unlock = new int[8];
        ArrayList<PkInformation> pkTitle = new ArrayList<PkInformation>();
        gameData = new MyGameData(10, 4, 50, 0, 0, 0, 0, true, 
                true, false, true, true, 0, 0, 0, 0, 0, 1, 1, 1, false, 
                false, petHave, 1, false, 1, 1, 1, false, 
                false, false, 0, false, 2014, 11, 23, 
                10, 9, 0, 0, false, 
                10, 11, 2014, rankStar, rankType, rankOpen, rankScore, bigRankOpen,
                false, medalGet, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 5001, 0, 5001, 0, 0, 0, "", 0, 
                0, false, unlock, 0, 0, false, 1, 1, pkTitle, 0, true, false, 
                false, false, true, false, false, 1, 1, false, false, 1, false, 0, 
                0, 0, 0, 0, false, 1, 0, 0,
                0, 0, 0, 0, false, true, "", "", false, false, 0);
        // The order matters: readRecord gets the fully built object, and setGameData runs only
        // after readRecord returns.
        GRecord.readRecord(0, gameData);
        gameData.setGameData();
    }
    /**
     * 读取关卡掉落文件
     * 
     * @param fileName
     *            文件名
     */
    public static void loadDropRankIDData(String fileName) {
        // Reads the stage drop table. Each row has an id and a comma-separated dropRankID string,
        // which is split and parsed to ints, and the array is stored under id - 1. For example, id
        // 3 with "2,7,11" stores {2, 7, 11} at key 2. Every row needs a dropRankID that is neither
        // absent nor the text null, because the int array's length is taken from the split parts.
        String fullName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        String fileString = GRes.readTextFile(fullName);
        if(fileString == null){
            System.out.println(fullName + "  = null");
        } else {
            JsonValue array = reader.parse(fileString);
            for (int i = 0; i < array.size; i++) {
                JsonValue v = array.get(i);
                int id = v.getInt("id");
                
                String[] rankId = null;
                String rID = v.getString("dropRankID");
                if(rID != null && !rID.equals("null")){
                    String[] temp = GTools.splitString(rID, ",");
                    
                    if(temp != null){
                        // The parts are copied unchanged; a non-numeric part throws
                        // NumberFormatException in the parse loop below.
                        rankId = new String[temp.length];
                        for (int j = 0; j < temp.length; j++) {
                            rankId[j] = temp[j];
                        }
                    }
                }
                int[] rank = new int[rankId.length];
                for (int j = 0; j < rank.length; j++) {
                    rank[j] = Integer.parseInt(rankId[j]);
                }
                // Stored one below the file id, so a lookup for file id n uses key n - 1.
                dropRankID.put(id - 1, rank);
                
            }
        }
    }
    
    /**
     * Reads world-map places from a file whose root object holds a data array; the path comes from
     * MyGRes.getDataPath rather than GRes. Each place gets an image name built by putting 0 in
     * front of its id, so id 3 gives "03" and id 12 gives "012". It is keyed by its position plus
     * one, so the first entry is key 1 whatever its id.
     */
    public static void loadBigMapPlaceData(String fileName) {
        String fullName = MyGRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        String fileString = GRes.readTextFile(fullName);
        if (fileString == null) {
            System.out.println(fileName + ".json not found!");
        } else {
            JsonValue root = reader.parse(fileString);
            JsonValue value = root.get("data");
            for (int i = 0; i < value.size; i++) {
                JsonValue jv = value.get(i);
                String imgString = "0" +jv.getInt("id");
                int x = jv.getInt("x");
                int y = jv.getInt("y");
                bigMapPlace.put(i + 1, new BigMapPlace(imgString, x, y));
            }
        }
    }
    
    /**
     * Reads the role table, one role per array element, and stores each MyRoleData by its id. For
     * each role it reads the fixed attributes, the four skill lists and the six-slot advance list
     * first, then the per-level table. If the file is missing, nothing is loaded and nothing is
     * printed.
     */
    public static void loadRoleData(String fileName) {
        String fullName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        String fileString = GRes.readTextFile(fullName);
        if (fileString != null) {
            JsonValue rootId = reader.parse(fileString);
            for (int roleId = 0; roleId < rootId.size; roleId++) {
                JsonValue root = rootId.get(roleId);
                String name = root.getString("name");
                String info = root.getString("info");
                // Encoding info to UTF-8 and decoding it again yields an equal string for
                // well-formed text. UTF-8 is a charset every Java platform must support, so these
                // catch blocks are not expected to run.
                byte[] strBuff = null;
                try {
                    strBuff = info.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    info = new String(strBuff, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                int id = root.getInt("id");
                int levelMax = root.getInt("levelMax");
                int goldValue = root.getInt("goldValue");
                int enemyKillIncrement =  root.getInt("enemyKillIncrement");
                boolean canGlide = root.getBoolean("canGlide");
                boolean canJumpThrice = root.getBoolean("canJumpThrice");
                int buyCost = root.getInt("buyCost");
                int w = root.getInt("w");
                int h = root.getInt("h");
                JsonValue advance1 = root.get("advance");
                JsonValue lvSkill0 = root.get("lvSkill0");
                JsonValue lvSkill1 = root.get("lvSkill1");
                JsonValue lvSkill2 = root.get("lvSkill2");
                JsonValue lvSkill3 = root.get("lvSkill3");
                // advance always has six slots; slots past the end of the file's list stay 0, and
                // the file's list must not be longer than six.
                int[] advance = new int[6];
                for (int i = 0; i < advance1.size; i++) {
                    advance[i] = advance1.getInt(i);
                }
                int[] skill0 = new int[lvSkill0.size];
                for (int i = 0; i < lvSkill0.size; i++) {
                    skill0[i] = lvSkill0.getInt(i);
                }
                int[] skill1 = new int[lvSkill1.size];
                for (int i = 0; i < lvSkill1.size; i++) {
                    skill1[i] = lvSkill1.getInt(i);
                }
                int[] skill2 = new int[lvSkill2.size];
                for (int i = 0; i < lvSkill2.size; i++) {
                    skill2[i] = lvSkill2.getInt(i);
                }
                int[] skill3 = new int[lvSkill3.size];
                for (int i = 0; i < lvSkill3.size; i++) {
                	skill3[i] = lvSkill3.getInt(i);
                }
                JsonValue value = root.get("data");
                // One row per level and ten columns: 0 level, 1 coinPercent, 2 scorePercent, 3
                // magnetTime, 4 goldFrequently, 5 powerTime, 6 rushTime, 7 escalatorTime, 8
                // upCost, 9 upCosttype. Rows are sized by levelMax but filled from data, so data
                // must have at most levelMax entries. With levelMax 5 and three data rows, rows 3
                // and 4 stay all zero.
                float[][] rolelevelData = new float[levelMax][10];
                for (int i = 0; i < value.size; i++) {
                    JsonValue jv = value.get(i);
                    rolelevelData[i][0] = jv.getInt("level");
                    rolelevelData[i][1] = jv.getInt("coinPercent");
                    rolelevelData[i][2] = jv.getInt("scorePercent");
                    rolelevelData[i][3] = jv.getFloat("magnetTime");
                    rolelevelData[i][4] = jv.getInt("goldFrequently");
                    rolelevelData[i][5] = jv.getFloat("powerTime");
                    rolelevelData[i][6] = jv.getFloat("rushTime");
                    rolelevelData[i][7] = jv.getFloat("escalatorTime");
                    rolelevelData[i][8] = jv.getInt("upCost");
                    rolelevelData[i][9] = jv.getInt("upCosttype");
                }
                MyRoleData rData = new MyRoleData(name, id, info, buyCost, levelMax, goldValue, enemyKillIncrement,
                		rolelevelData, canGlide, canJumpThrice, w, h, advance, skill0, skill1, skill2, skill3);
                roleData.put(id, rData);
            }
        }
    }

    /**
     * Reads mounts the way loadRoleData reads roles, with fiveBonus and openFly flags in place of
     * skills and without an advance list; each MyMountData goes into mountData by id. The
     * per-level table has the same ten-column layout and the same rule that data holds at most
     * levelMax rows.
     */
    public static void loadMountData(String fileName){
        String fullName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        String fileString = GRes.readTextFile(fullName);
        if (fileString != null) {
            JsonValue rootId = reader.parse(fileString);
            for (int roleId = 0; roleId < rootId.size; roleId++) {
                JsonValue root = rootId.get(roleId);
                String name = root.getString("name");
                int id = root.getInt("id");
                String info = root.getString("info");
                byte[] strBuff = null;
                try {
                    strBuff = info.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    info = new String(strBuff, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                int levelMax = root.getInt("levelMax");
                boolean fiveBonus = root.getBoolean("fiveBonus"); 
                int enemyKillIncrement =  root.getInt("enemyKillIncrement");
                boolean openFly = root.getBoolean("openFly");
                int buyCost = root.getInt("buyCost");
                int w = root.getInt("w");
                int h = root.getInt("h");                
                JsonValue value = root.get("data");
                float[][] mountlevelData = new float[levelMax][10];
                for (int i = 0; i < value.size; i++) {
                    JsonValue jv = value.get(i);
                    mountlevelData[i][0] = jv.getInt("level");
                    mountlevelData[i][1] = jv.getInt("coinPercent");
                    mountlevelData[i][2] = jv.getInt("scorePercent");
                    mountlevelData[i][3] = jv.getFloat("magnetTime");
                    mountlevelData[i][4] = jv.getInt("goldFrequently");
                    mountlevelData[i][5] = jv.getFloat("powerTime");
                    mountlevelData[i][6] = jv.getFloat("rushTime");
                    mountlevelData[i][7] = jv.getFloat("escalatorTime");
                    mountlevelData[i][8] = jv.getInt("upCost");
                    mountlevelData[i][9] = jv.getInt("upCosttype");
                }
                MyMountData mData = new MyMountData(name, id, info, levelMax,fiveBonus,enemyKillIncrement,
                        openFly, buyCost, w, h, mountlevelData);
                mountData.put(id, mData);
            }
        }
    }

    /**
     * Clears petData and refills it from a JSON array, one MyPet per element keyed by id, so each
     * call replaces the whole table. The file must exist, because its text is parsed directly.
     */
    public static void loadPetData(String fileName) {
        petData.clear();
        String fullName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        JsonValue array = reader.parse(GRes.readTextFile(fullName));
        for (int i = 0; i < array.size; i++) {
            JsonValue v = array.get(i);
            int id = v.getInt("id");
            int star = v.getInt("star");
            String name = v.getString("name");
            String info = v.getString("info");
            byte[] strBuff = null;
            try {
                strBuff = info.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                info = new String(strBuff, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            int coinPercent = v.getInt("coinPercent");
            int scorePercent = v.getInt("scorePercent");
            int goldFlyAdd = v.getInt("goldFlyAdd");
            float magnetTime = v.getFloat("magnetTime");
            float powerTime = v.getFloat("powerTime");
            float rushTime = v.getFloat("rushTime");
            float escalatorTime = v.getFloat("escalatorTime");
            int w = v.getInt("w");
            int h = v.getInt("h");
            // canFly is read as an int, not a boolean.
            int canFly = v.getInt("canFly");
    		// The skill flags are stored as strings: Boolean.parseBoolean returns true only for
    		// "true" in any letter case, and false for anything else, including null.
    		boolean skill1 = Boolean.parseBoolean(v.getString("skill1"));
    		boolean skill2 = Boolean.parseBoolean(v.getString("skill2"));
    		boolean skill3 = Boolean.parseBoolean(v.getString("skill3"));
    		// lv is narrowed to a byte, so the value must fit in -128..127.
    		byte  lv      = v.getByte("lv");
            MyPet myPet = new MyPet(id, star, info, name, coinPercent, scorePercent
            		, goldFlyAdd, magnetTime, powerTime, rushTime, escalatorTime, w, h, canFly, skill1, skill2, skill3, lv);
            petData.put(id, myPet);
        }
    }

    /**
     * Reads wish entries and stores each Wish under its id, setting fields directly because Wish
     * has no constructor that takes them. The name and image name go through the same UTF-8 round
     * trip as other text fields. Both conversions share one try block, so if it threw, both fields
     * would stay null.
     */
    public static void loadOpenWish(String fileName) {
        String fullName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        JsonValue array = reader.parse(GRes.readTextFile(fullName));
        for (int i = 0; i < array.size; i++) {
            JsonValue v = array.get(i);
            int id = v.getInt("id");
            String name = v.getString("name");
            String imgName = v.getString("imgName");
            byte[] strBuff = null;
            String str = null;
            String str1 = null;
            try {
                strBuff = name.getBytes("UTF-8");
                str = new String(strBuff, "UTF-8");
                byte[] strBuff1 = imgName.getBytes("UTF-8");
                str1 = new String(strBuff1, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Wish wish = new Wish();
            wish.id = id;
            wish.name = str;
            wish.imgName = str1;
            openWish.put(id, wish);
        }
    }

    /** 读取任务文件 */
    public static void loadTaskData(String name) {
        // Reads task rows into taskData by id. Scalar fields are read directly; map and the three
        // drop lists are comma-separated strings that are split, and the drop lists are then
        // parsed to ints. A list given as JSON null or as the text null leaves its array null, so
        // readers of Task must allow null from getMap, getDropTypeProbability, getDropType and
        // getDropNum.
        String fullName = GRes.getDataPath(name + ".json");
        JsonReader reader = new JsonReader();
        String fileString = GRes.readTextFile(fullName);
        if(fileString == null){
            System.out.println(fullName + "  = null");
        } else {
            JsonValue array = reader.parse(fileString);
            for (int i = 0; i < array.size; i++) {
                JsonValue v = array.get(i);
                int id =  v.getInt("id");
                int score = v.getInt("score");
                int type = v.getInt("type");
                int target = v.getInt("target");
                String tempInfo = v.getString("info");
                int length = v.getInt("length");
                String info = null;
                String[] map = null;
                try {
                    byte[] strBuff = tempInfo.getBytes("UTF-8");
                    info = new String(strBuff, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String mapName = v.getString("map");
                String[] temp;
                if(mapName != null && !mapName.equals("null")){
                    temp = GTools.splitString(mapName, ",");
                    if(temp != null){
                        map = new String[temp.length];
                        for (int j = 0; j < temp.length; j++) {
                            map[j] = temp[j];
                        }
                    }
                }
                float speed = v.getFloat("speed");
                int bgId = v.getInt("bg");
                int floorAndHangId = v.getInt("floorAndHang");
                int enemyTallId = v.getInt("enemyTall");
                // The two enemy ids are packed into a two-element array, enemy1 first.
                int[] enemy = {v.getInt("enemy1"), v.getInt("enemy2")};
                int drop = v.getInt("drop");
                int[] dropTypeProbability = null;
                int[] dropType = null;
                int[] dropNum = null;
                String d = v.getString("dropTypeProbability");
                String t = v.getString("dropType");
                String n = v.getString("dropNum");
                // The three drop lists are parsed independently and their lengths are not checked
                // against one another; for example "30,70", "1,2" and "5,1" give {30, 70}, {1, 2}
                // and {5, 1}.
                if(d != null && !d.equals("null")){
                    temp = GTools.splitString(d, ",");
                    if(temp != null){
                        dropTypeProbability = new int[temp.length];
                        for (int j = 0; j < temp.length; j++) {
                            dropTypeProbability[j] = Integer.parseInt(temp[j]);
                        }
                    }
                }
                if(t != null && !t.equals("null")){
                    temp = GTools.splitString(t, ",");
                    if(temp != null){
                        dropType = new int[temp.length];
                        for (int j = 0; j < temp.length; j++) {
                            dropType[j] = Integer.parseInt(temp[j]);
                        }
                    }
                }
                if(n != null && !n.equals("null")){
                    temp = GTools.splitString(n, ",");
                    if(temp != null){
                        dropNum = new int[temp.length];
                        for (int j = 0; j < temp.length; j++) {
                            dropNum[j] = Integer.parseInt(temp[j]);
                        }
                    }
                }
                taskData.put(id, new Task(id, score, type, target, info, length, map, speed, bgId, 
                        floorAndHangId, enemyTallId, enemy, drop, dropTypeProbability,dropType, dropNum));
            }
        }
    }
    
    
    /**
     * Reads skill descriptions into roleSkillData keyed by id, each with an image name and info
     * text. A missing file prints its path and loads nothing.
     */
    public static void loadRoleSkillData(String name) {
        String fullName = GRes.getDataPath(name + ".json");
        JsonReader reader = new JsonReader();
        
        String fileString = GRes.readTextFile(fullName);
        if(fileString == null){
            System.out.println(fullName + "  = null");
        } else {
            JsonValue array = reader.parse(fileString);
            for (int i = 0; i < array.size; i++) {
                JsonValue v = array.get(i);
                int id =  v.getInt("id");
                String tempInfo = v.getString("info");
                String info = null;
                try {
                    byte[] strBuff = tempInfo.getBytes("UTF-8");
                    info = new String(strBuff, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String imgName = v.getString("imgName");
                roleSkillData.put(id, new roleSkill(id, imgName, info));
            }
        }
        
    }
    
    /** 读取成就文件 */
    public static void loadAchievementData(String name) {
        // Reads achievements into achievementData by id, passing both info and the name key (kept
        // as the title) through the UTF-8 round trip. The Achievement constructor does not set
        // MedalGet, so every loaded entry starts at 0 until setMedalGet is called.
        String fullName = GRes.getDataPath(name + ".json");
        JsonReader reader = new JsonReader();
        
        String fileString = GRes.readTextFile(fullName);
        if(fileString == null){
            System.out.println(fullName + "  = null");
        } else {
            JsonValue array = reader.parse(fileString);
            for (int i = 0; i < array.size; i++) {
                JsonValue v = array.get(i);
                int id =  v.getInt("id");
                int rewardType = v.getInt("rewardType");
                int reward = v.getInt("reward");
                int targetType = v.getInt("targetType");
                int target = v.getInt("target");
                String tempInfo = v.getString("info");
                String info = null;
                try {
                    byte[] strBuff = tempInfo.getBytes("UTF-8");
                    info = new String(strBuff, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String tempTitle = v.getString("name");
                String title = null;
                try {
                    byte[] strBuff = tempTitle.getBytes("UTF-8");
                    title = new String(strBuff, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                achievementData.put(id, new Achievement(id, rewardType, reward, 
                        targetType, target, info,title));
            }
        }
    }
    
    /** 读取抽奖文件 */
    public static void loadLotteryData(String name) {
        // Reads lottery entries into lotteryData by id, passing the info and image strings through
        // the UTF-8 round trip.
        String fullName = GRes.getDataPath(name + ".json");
        JsonReader reader = new JsonReader();
        
        String fileString = GRes.readTextFile(fullName);
        if(fileString == null){
            System.out.println(fullName + "  = null");
        } else {
            JsonValue array = reader.parse(fileString);
            for (int i = 0; i < array.size; i++) {
                JsonValue v = array.get(i);
                int id =  v.getInt("id");
                int type = v.getInt("type");
                int num = v.getInt("num");
                int value = v.getInt("value");
                int percentMin = v.getInt("percentMin");
                int percentMax = v.getInt("percentMax");
                String tempInfo = v.getString("info");
                String info = null;
                try {
                    byte[] strBuff = tempInfo.getBytes("UTF-8");
                    info = new String(strBuff, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                tempInfo = v.getString("image");
                String image = null;
                try {
                    byte[] strBuff = tempInfo.getBytes("UTF-8");
                    image = new String(strBuff, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // isGet is not read from the file, so every loaded entry starts as not taken.
                boolean isGet = false;
                lotteryData.put(id, new Lottery(id, type, num, value, 
                        percentMin, percentMax, info,image, isGet));
            }
        }
    }

    /**
     * Reads pet-draw odds as an array of LuckType entries, each with a percent range and a data
     * list of Luck bands. Entries are appended to luckData in file order without clearing, so a
     * second call adds a second copy of every entry. The file must exist, because its text is
     * parsed directly.
     */
    static public void loadLuckData(String fileName) {
    	String fullName = GRes.getDataPath(fileName + ".json");
    	JsonReader reader = new JsonReader();
    	JsonValue array = reader.parse(GRes.readTextFile(fullName));
    	for (int i = 0; i < array.size; i++) {
    		LuckType luckType = new LuckType();
    		JsonValue root = array.get(i);
    		// id is read through getByte, so values outside -128..127 wrap before being widened to
    		// int.
    		luckType.id = root.getByte("id");

    		luckType.percentMin = root.getInt("percentMin");
    		luckType.percentMax = root.getInt("percentMax");

    		JsonValue value = root.get("data");
    		// Luck is a static nested class, so each band is created without needing a LuckType
    		// instance.
    		luckType.luck = new LuckType.Luck[value.size];
    		for (int j = 0; j < value.size; j++) {
    			JsonValue v = value.get(j);
    			luckType.luck[j] = new LuckType.Luck();
    			luckType.luck[j].num       = v.getInt("num");
    			luckType.luck[j].chanceMin = v.getInt("chanceMin");
    			luckType.luck[j].chanceMax = v.getInt("chanceMax");
    			luckType.luck[j].luckPetId     = v.getInt("luckPetId");
    		}
    		luckData.add(luckType);
    	}
    }

    /** 读取主线任务文件 */
    public static void loadMainQuestData(String name) {
        // Reads main quests into MainQuestData by id. Only the second reward has a type column;
        // the first reward carries just rewardNum1.
        String fullName = GRes.getDataPath(name + ".json");
        JsonReader reader = new JsonReader();
        
        String fileString = GRes.readTextFile(fullName);
        if(fileString == null){
            System.out.println(fullName + "  = null");
        } else {
            JsonValue array = reader.parse(fileString);
            for (int i = 0; i < array.size; i++) {
                JsonValue v = array.get(i);
                int id =  v.getInt("id");
                int type = v.getInt("type");
                int target = v.getInt("target");
                String tempInfo = v.getString("info");
                int rewardNum1 = v.getInt("rewardNum1");
                int rewardType2 = v.getInt("rewardType2");
                int rewardNum2 = v.getInt("rewardNum2");

                String info = null;
                try {
                    byte[] strBuff = tempInfo.getBytes("UTF-8");
                    info = new String(strBuff, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                MainQuestData.put(id, new MyMainQuest(id, type, target,info,rewardNum1,rewardType2,rewardNum2));
            }
        }
    }

    /**
     * One task row exposed through getters. map and the three drop arrays may be null when the
     * file left them out.
     */
    public static class Task{
        int id;
        int score;
        /**
         * 1 距离
         * 2 金币
         * 3 跳跃
         * 4 踩怪
         * 5 闪避
         * 6 浮空
         * 7 滴路径
         * 8 普通怪
         * 9 高级怪
         * 10 洞洞金币
         * 11 神马赛跑
         * 12 收集
         * */
        int type;  
        int target;
        int length;
        String info;
        String[] map;
        int drop;
        
        public int getId() {
            return id;
        }
        public int getScore() {
            return score;
        }
        public int getType() {
            return type;
        }
        public int getTarget() {
            return target;
        }
        public String getInfo() {
            return info;
        }
        public int getLength() {
            return length;
        }
        public String[] getMap() {
            return map;
        }
        public float getSpeed() {
            return speed;
        }
        public int getBgId() {
            return bgId;
        }
        public int getFloorAndHangId() {
            return floorAndHangId;
        }
        public int getEnemyTallId() {
            return enemyTallId;
        }
        public int[] getEnemy() {
            return enemy;
        }
        public int getDrop() {
            return drop;
        }
        public int[] getDropTypeProbability() {
            return dropTypeProbability;
        }
        public int[] getDropType() {
            return dropType;
        }
        public int[] getDropNum() {
            return dropNum;
        }

        float speed; 
        int bgId; 
        int floorAndHangId; 
        int enemyTallId;
        int[] dropTypeProbability;
        int[] dropNum;
        int[] dropType;
        int[] enemy;
        /**
         * Array arguments are stored as given, not copied, so a caller that later changes a passed
         * array also changes the task.
         */
        public Task(int id, int score, int type, int target, String info,
                int length, String[] map, float speed, int bgId, int floorAndHangId, 
                int enemyTallId, int[] enemy, int drop, 
                int[] dropTypeProbability, int[] dropType, int[] dropNum ){
            super();
            this.id = id;
            this.score = score;
            this.type = type;
            this.target = target;
            this.info = info;
            this.length = length;
            this.map = map;
            this.speed = speed;
            this.bgId = bgId;
            this.floorAndHangId = floorAndHangId;
            this.enemyTallId = enemyTallId;
            this.enemy = enemy;
            this.drop = drop;
            this.dropTypeProbability = dropTypeProbability;
            this.dropNum = dropNum;
            this.dropType = dropType;
        }
    }
    
    /**
     * One achievement. MedalGet is the only field with a setter, and the constructor leaves it at
     * 0.
     */
    public static class Achievement {
        int id;
        
        public int getId() {
            return id;
        }
        public int getRewardType() {
            return rewardType;
        }
        public int getReward() {
            return reward;
        }
        public int getTargetType() {
            return targetType;
        }
        public int getTarget() {
            return target;
        }
        public String getInfo() {
            return info;
        }
        public String getName() {
            return name;
        }
        public int getMedalGet() {
            return MedalGet;
        }
        public void setMedalGet(int medalGet) {
            MedalGet = medalGet;
        }
        int rewardType; 
        /** 0 金币 复活1 钻石  2神东1*/
        int reward;
        int targetType; 
        /**
         * 0 关卡编号
         * 1 关卡金币数量
         * 2 关卡距离数量
         * 3 月考复活次数
         * 4 关卡掉落神东数量
         * 5 背包神东数量

         * 6 关卡分数数量
         * 7 连续闪避
         * 8 游戏次数
         * 9 通关次数
         * 10 一关通过免费复活
         * 11 挑战工会
         * 12 挑战排行榜
         * 13 挑战世界等级
         * 14 工会捐赠
         * 15 抽卡次数
         * 16 抽神东
         * 17 跳过
         * 18 挑战次数
         * 19 关卡金币获得
         * 20 重生
         * 21 累计复活
         */
        int target; 
        String info;
        String name;
        /**
         * Starts at 0; setMedalGet is the only method here that changes it.
         */
        int MedalGet;
        
        public Achievement(int id, int rewardType, 
                int reward, int targetType, int target, String info,String name) {
            this.id = id;
            this.rewardType = rewardType;
            this.reward = reward;
            this.targetType = targetType;
            this.target = target;
            this.info = info;
            this.name = name;
        }
        
    }
    
    /**
     * One lottery entry; the no-argument constructor leaves every field at its default of 0, null
     * or false.
     */
    public static class Lottery {
        int id;        
        int type;
        public int getId() {
            return id;
        }
        public int getType() {
            return type;
        }
        public int getNum() {
            return num;
        }
        public int getValue() {
            return value;
        }
        public int getPercentMin() {
            return percentMin;
        }
        public int getPercentMax() {
            return percentMax;
        }
        public boolean getIsGet() {
            return isGet;
        }
        public String getInfo() {
            return info;
        }
        public String getImage() {
            return image;
        }


        //下面只有在钻石类型中用到的数据

        int num;
        int value;
        int percentMin;
        int percentMax;
        String info;
        String image;
        boolean isGet;
        
        public Lottery() {
            super();
        }
        
        public Lottery(int id, int type, int num, int value, 
                int percentMin, int percentMax, String info, String image, boolean isGet) {
            super();
            this.id = id;
            this.type = type;
            this.num = num;
            this.value = value;
            this.percentMin = percentMin;
            this.percentMax = percentMax;
            this.info = info;
            this.image = image;
            this.isGet = isGet;
        }
        
    }

    /**
     * One row of the pet-draw table: a percent range plus its Luck bands, with public fields that
     * loadLuckData assigns directly.
     */
    public static class LuckType {
    	/**
    	 * 钻石类型的物品id
    	 */
    	public int id;

    	public int percentMin;

    	public int percentMax;

    	public Luck[] luck;

    	public static class Luck {
    		/**
    		 * <pre>抽中的数量</pre>
    		 */
    		public int num;

    		/**
    		 * <pre>开始的百分比</pre>
    		 */
    		public int chanceMin;

    		/**
    		 * <pre>结束的百分比</pre>
    		 */
    		public int chanceMax;

    		/**
    		 * <pre>返回随机id的宠物</pre>
    		 */
    		public int luckPetId;

    	}

    	/**
    	 * Public constructor for building an entry in code; loadLuckData uses the private one and
    	 * assigns the fields afterwards.
    	 */
    	public LuckType(int id, int percentMin, int percentMax, Luck[] luck) {
    		this.id = id;
    		this.percentMin = percentMin;
    		this.percentMax = percentMax;
    		this.luck = luck;
    	}

    	/**
    	 * Private, yet reachable from MyData, because an enclosing class can access the private
    	 * members of its nested classes.
    	 */
    	private LuckType() {

    	}
    }

    /*大地图地点信息*/
    public static class BigMapPlace {
        public String getImgName() {
            return imgName;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        /**
         * imgName holds the leading 0 added by loadBigMapPlaceData, and x and y are the integer
         * coordinates from the file.
         */
        String imgName;
        int x, y;
        public BigMapPlace(String imgName, int x, int y) {
            super();
            this.imgName = imgName;
            this.x = x;
            this.y = y;
        }
        
    }
    
    /**
     * Has no explicit constructor; loadOpenWish fills its fields directly.
     */
    public static class Wish {
        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
        public String getImgName() {
            return imgName;
        }
        int id;
        String name;
        String imgName;
       
    }
    
    /**
     * Unlike the other holders, roleSkill has public setters, so entries in roleSkillData can be
     * changed after loading.
     */
    public static class roleSkill {
        int id;
        String imgName;
        String info;
        public roleSkill(int id, String imgName, String info) {
            super();
            this.id = id;
            this.imgName = imgName;
            this.info = info;
        }
        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getImgName() {
            return imgName;
        }
        public void setImgName(String imgName) {
            this.imgName = imgName;
        }
        public String getInfo() {
            return info;
        }
        public void setInfo(String info) {
            this.info = info;
        }
        
    }
}
