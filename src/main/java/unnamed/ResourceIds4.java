/*
 * Holds shared static data of two kinds: int fields with small values, from 0 up to 71, and int
 * arrays of much larger values. No field or array here refers to another, so the code that reads
 * them decides which index goes with which array. An index i can only be used with an array whose
 * length is greater than i. None of the fields is final and every array is a plain int[] object,
 * so all readers see whatever was last stored there. The class is abstract and declares no
 * methods, so it is used only through its static members.
 */
package unnamed;

// Styleable attribute arrays and attribute indices within them.
public abstract class ResourceIds4 {
    /**
     * Each attrIndex value is a zero-based position. An expression such as styleable1[attrIndex1]
     * works only while the value is below that array's length; otherwise Java throws
     * ArrayIndexOutOfBoundsException. Worked example: styleable1 has 29 entries, so 17 is in
     * range, and styleable1[17] reads 2130969212. styleable5 has only 6 entries, so the same 17
     * used there would throw.
     */
    public static int attrIndex1 = 17;
    /**
     * 41 is the last valid position in styleable29, whose 42 entries end with 2130969866. It is
     * also in range for styleable19, 38, 39, 41, 66 and 132, and out of range for every shorter
     * array.
     */
    public static int attrIndex2 = 41;
    public static int attrIndex3 = 1;
    public static int attrIndex4 = 1;
    /**
     * Values of 35 and above fit only the arrays with at least 36 entries: styleable19, 29, 38,
     * 39, 41, 66 and 132. styleable101 has exactly 35 entries, so its last usable position is 34,
     * and 35 would throw there.
     */
    public static int attrIndex5 = 35;
    public static int attrIndex6 = 18;
    public static int attrIndex7 = 2;
    /**
     * A zero index reads the first entry of any non-empty array. It still fails on the zero-length
     * arrays styleable4 and styleable14, where no position at all is readable.
     */
    public static int attrIndex8 = 0;
    public static int attrIndex9 = 36;
    public static int attrIndex10 = 19;
    public static int attrIndex11 = 3;
    public static int attrIndex12 = 1;
    public static int attrIndex13 = 37;
    public static int attrIndex14 = 20;
    public static int attrIndex15 = 0;
    /**
     * attrIndex15 and attrIndex16 both hold 0, and many other fields repeat values too. Each field
     * is a separate static variable, so assigning one never changes another that happens to hold
     * the same number.
     */
    public static int attrIndex16 = 0;
    public static int attrIndex17 = 2;
    public static int attrIndex18 = 38;
    public static int attrIndex19 = 21;
    public static int attrIndex20 = 0;
    public static int attrIndex21 = 1;
    public static int attrIndex22 = 1;
    public static int attrIndex23 = 3;
    public static int attrIndex24 = 39;
    public static int attrIndex25 = 23;
    public static int attrIndex26 = 1;
    public static int attrIndex27 = 2;
    public static int attrIndex28 = 2;
    public static int attrIndex29 = 4;
    public static int attrIndex30 = 40;
    public static int attrIndex31 = 0;
    public static int attrIndex32 = 3;
    public static int attrIndex33 = 5;
    public static int attrIndex34 = 41;
    public static int attrIndex35 = 1;
    public static int attrIndex36 = 0;
    public static int attrIndex37 = 4;
    public static int attrIndex38 = 0;
    public static int attrIndex39 = 6;
    /**
     * 42 needs an array with at least 43 entries. styleable29, with 42 entries, no longer
     * qualifies, which leaves styleable19, 38, 39, 41, 66 and 132.
     */
    public static int attrIndex40 = 42;
    public static int attrIndex41 = 2;
    public static int attrIndex42 = 1;
    public static int attrIndex43 = 6;
    public static int attrIndex44 = 1;
    public static int attrIndex45 = 7;
    public static int attrIndex46 = 43;
    public static int attrIndex47 = 3;
    public static int attrIndex48 = 3;
    public static int attrIndex49 = 2;
    public static int attrIndex50 = 7;
    public static int attrIndex51 = 2;
    public static int attrIndex52 = 0;
    public static int attrIndex53 = 8;
    public static int attrIndex54 = 44;
    public static int attrIndex55 = 4;
    public static int attrIndex56 = 8;
    public static int attrIndex57 = 9;
    public static int attrIndex58 = 45;
    public static int attrIndex59 = 5;
    public static int attrIndex60 = 9;
    public static int attrIndex61 = 10;
    public static int attrIndex62 = 46;
    public static int attrIndex63 = 6;
    public static int attrIndex64 = 0;
    public static int attrIndex65 = 0;
    /**
     * The value jumps from 0 in attrIndex65 to 12 here. Neighbouring fields carry no shared
     * meaning, so a value must be checked against the length of whichever array it is used with,
     * not inferred from the fields around it.
     */
    public static int attrIndex66 = 12;
    public static int attrIndex67 = 47;
    public static int attrIndex68 = 7;
    public static int attrIndex69 = 1;
    public static int attrIndex70 = 0;
    public static int attrIndex71 = 1;
    public static int attrIndex72 = 0;
    public static int attrIndex73 = 14;
    public static int attrIndex74 = 48;
    public static int attrIndex75 = 8;
    public static int attrIndex76 = 2;
    public static int attrIndex77 = 1;
    public static int attrIndex78 = 2;
    public static int attrIndex79 = 1;
    public static int attrIndex80 = 49;
    public static int attrIndex81 = 9;
    public static int attrIndex82 = 3;
    public static int attrIndex83 = 2;
    public static int attrIndex84 = 3;
    public static int attrIndex85 = 2;
    public static int attrIndex86 = 0;
    public static int attrIndex87 = 50;
    public static int attrIndex88 = 10;
    public static int attrIndex89 = 4;
    public static int attrIndex90 = 3;
    public static int attrIndex91 = 4;
    public static int attrIndex92 = 3;
    public static int attrIndex93 = 51;
    public static int attrIndex94 = 11;
    public static int attrIndex95 = 5;
    public static int attrIndex96 = 0;
    public static int attrIndex97 = 4;
    public static int attrIndex98 = 4;
    public static int attrIndex99 = 0;
    public static int attrIndex100 = 52;
    public static int attrIndex101 = 12;
    public static int attrIndex102 = 6;
    public static int attrIndex103 = 1;
    public static int attrIndex104 = 5;
    public static int attrIndex105 = 5;
    public static int attrIndex106 = 1;
    public static int attrIndex107 = 53;
    public static int attrIndex108 = 13;
    public static int attrIndex109 = 7;
    public static int attrIndex110 = 2;
    public static int attrIndex111 = 6;
    public static int attrIndex112 = 6;
    public static int attrIndex113 = 2;
    public static int attrIndex114 = 54;
    public static int attrIndex115 = 14;
    public static int attrIndex116 = 8;
    public static int attrIndex117 = 3;
    public static int attrIndex118 = 7;
    public static int attrIndex119 = 7;
    public static int attrIndex120 = 3;
    public static int attrIndex121 = 55;
    public static int attrIndex122 = 15;
    public static int attrIndex123 = 9;
    public static int attrIndex124 = 8;
    public static int attrIndex125 = 8;
    public static int attrIndex126 = 4;
    public static int attrIndex127 = 56;
    public static int attrIndex128 = 16;
    public static int attrIndex129 = 10;
    public static int attrIndex130 = 9;
    public static int attrIndex131 = 9;
    public static int attrIndex132 = 5;
    public static int attrIndex133 = 57;
    public static int attrIndex134 = 17;
    public static int attrIndex135 = 11;
    public static int attrIndex136 = 0;
    public static int attrIndex137 = 6;
    public static int attrIndex138 = 58;
    public static int attrIndex139 = 18;
    public static int attrIndex140 = 12;
    public static int attrIndex141 = 1;
    public static int attrIndex142 = 0;
    public static int attrIndex143 = 7;
    public static int attrIndex144 = 59;
    public static int attrIndex145 = 19;
    public static int attrIndex146 = 13;
    public static int attrIndex147 = 0;
    public static int attrIndex148 = 2;
    public static int attrIndex149 = 1;
    public static int attrIndex150 = 2;
    public static int attrIndex151 = 8;
    /**
     * 62 requires an array of at least 63 entries, which only styleable19 (127), styleable38
     * (124), styleable39 (115), styleable41 (122), styleable66 (76) and styleable132 (72) provide.
     */
    public static int attrIndex152 = 62;
    public static int attrIndex153 = 20;
    public static int attrIndex154 = 14;
    public static int attrIndex155 = 1;
    public static int attrIndex156 = 3;
    public static int attrIndex157 = 2;
    public static int attrIndex158 = 3;
    public static int attrIndex159 = 9;
    public static int attrIndex160 = 63;
    public static int attrIndex161 = 21;
    public static int attrIndex162 = 15;
    public static int attrIndex163 = 4;
    public static int attrIndex164 = 3;
    public static int attrIndex165 = 0;
    public static int attrIndex166 = 4;
    public static int attrIndex167 = 10;
    public static int attrIndex168 = 64;
    public static int attrIndex169 = 16;
    public static int attrIndex170 = 0;
    public static int attrIndex171 = 5;
    public static int attrIndex172 = 4;
    public static int attrIndex173 = 1;
    public static int attrIndex174 = 5;
    public static int attrIndex175 = 11;
    public static int attrIndex176 = 65;
    public static int attrIndex177 = 17;
    public static int attrIndex178 = 1;
    public static int attrIndex179 = 5;
    public static int attrIndex180 = 2;
    public static int attrIndex181 = 6;
    public static int attrIndex182 = 12;
    public static int attrIndex183 = 66;
    public static int attrIndex184 = 18;
    public static int attrIndex185 = 2;
    public static int attrIndex186 = 0;
    public static int attrIndex187 = 6;
    public static int attrIndex188 = 3;
    public static int attrIndex189 = 13;
    public static int attrIndex190 = 67;
    public static int attrIndex191 = 0;
    public static int attrIndex192 = 19;
    public static int attrIndex193 = 3;
    public static int attrIndex194 = 1;
    public static int attrIndex195 = 7;
    public static int attrIndex196 = 4;
    public static int attrIndex197 = 14;
    public static int attrIndex198 = 68;
    public static int attrIndex199 = 1;
    public static int attrIndex200 = 20;
    public static int attrIndex201 = 4;
    public static int attrIndex202 = 2;
    public static int attrIndex203 = 11;
    public static int attrIndex204 = 15;
    public static int attrIndex205 = 69;
    public static int attrIndex206 = 2;
    public static int attrIndex207 = 21;
    public static int attrIndex208 = 5;
    public static int attrIndex209 = 3;
    public static int attrIndex210 = 12;
    public static int attrIndex211 = 0;
    public static int attrIndex212 = 0;
    public static int attrIndex213 = 16;
    public static int attrIndex214 = 70;
    public static int attrIndex215 = 22;
    public static int attrIndex216 = 6;
    public static int attrIndex217 = 4;
    public static int attrIndex218 = 1;
    public static int attrIndex219 = 1;
    public static int attrIndex220 = 17;
    /**
     * 71 is the largest index value in the class and is exactly the last position of styleable132,
     * which has 72 entries. It stays in range for styleable19, 38, 39, 41 and 66 and throws for
     * every other array.
     */
    public static int attrIndex221 = 71;
    public static int attrIndex222 = 0;
    public static int attrIndex223 = 23;
    public static int attrIndex224 = 7;
    public static int attrIndex225 = 5;
    public static int attrIndex226 = 0;
    public static int attrIndex227 = 2;
    public static int attrIndex228 = 2;
    public static int attrIndex229 = 18;
    public static int attrIndex230 = 1;
    public static int attrIndex231 = 24;
    public static int attrIndex232 = 8;
    public static int attrIndex233 = 6;
    public static int attrIndex234 = 1;
    public static int attrIndex235 = 3;
    public static int attrIndex236 = 3;
    public static int attrIndex237 = 19;
    public static int attrIndex238 = 0;
    public static int attrIndex239 = 0;
    public static int attrIndex240 = 2;
    public static int attrIndex241 = 25;
    public static int attrIndex242 = 9;
    public static int attrIndex243 = 7;
    public static int attrIndex244 = 2;
    public static int attrIndex245 = 4;
    public static int attrIndex246 = 4;
    public static int attrIndex247 = 20;
    public static int attrIndex248 = 1;
    public static int attrIndex249 = 1;
    public static int attrIndex250 = 3;
    public static int attrIndex251 = 26;
    public static int attrIndex252 = 10;
    public static int attrIndex253 = 8;
    public static int attrIndex254 = 3;
    public static int attrIndex255 = 5;
    public static int attrIndex256 = 5;
    public static int attrIndex257 = 21;
    public static int attrIndex258 = 2;
    public static int attrIndex259 = 2;
    public static int attrIndex260 = 4;
    public static int attrIndex261 = 27;
    public static int attrIndex262 = 11;
    public static int attrIndex263 = 9;
    public static int attrIndex264 = 4;
    public static int attrIndex265 = 6;
    public static int attrIndex266 = 6;
    public static int attrIndex267 = 22;
    public static int attrIndex268 = 3;
    public static int attrIndex269 = 5;
    public static int attrIndex270 = 28;
    public static int attrIndex271 = 12;
    public static int attrIndex272 = 10;
    public static int attrIndex273 = 6;
    public static int attrIndex274 = 7;
    public static int attrIndex275 = 7;
    public static int attrIndex276 = 23;
    public static int attrIndex277 = 4;
    public static int attrIndex278 = 6;
    public static int attrIndex279 = 29;
    public static int attrIndex280 = 15;
    public static int attrIndex281 = 11;
    public static int attrIndex282 = 7;
    public static int attrIndex283 = 8;
    public static int attrIndex284 = 8;
    public static int attrIndex285 = 24;
    public static int attrIndex286 = 5;
    public static int attrIndex287 = 7;
    public static int attrIndex288 = 30;
    public static int attrIndex289 = 16;
    public static int attrIndex290 = 12;
    public static int attrIndex291 = 8;
    public static int attrIndex292 = 9;
    public static int attrIndex293 = 9;
    public static int attrIndex294 = 25;
    public static int attrIndex295 = 6;
    public static int attrIndex296 = 8;
    public static int attrIndex297 = 31;
    public static int attrIndex298 = 13;
    public static int attrIndex299 = 9;
    public static int attrIndex300 = 10;
    public static int attrIndex301 = 26;
    public static int attrIndex302 = 7;
    public static int attrIndex303 = 9;
    public static int attrIndex304 = 32;
    public static int attrIndex305 = 0;
    public static int attrIndex306 = 14;
    public static int attrIndex307 = 10;
    public static int attrIndex308 = 11;
    public static int attrIndex309 = 27;
    public static int attrIndex310 = 8;
    public static int attrIndex311 = 10;
    public static int attrIndex312 = 33;
    public static int attrIndex313 = 15;
    public static int attrIndex314 = 12;
    public static int attrIndex315 = 28;
    public static int attrIndex316 = 11;
    public static int attrIndex317 = 34;
    public static int attrIndex318 = 16;
    public static int attrIndex319 = 13;
    public static int attrIndex320 = 29;
    public static int attrIndex321 = 12;
    public static int attrIndex322 = 35;
    public static int attrIndex323 = 19;
    public static int attrIndex324 = 30;
    public static int attrIndex325 = 0;
    public static int attrIndex326 = 13;
    public static int attrIndex327 = 36;
    public static int attrIndex328 = 20;
    public static int attrIndex329 = 0;
    public static int attrIndex330 = 31;
    public static int attrIndex331 = 1;
    public static int attrIndex332 = 14;
    public static int attrIndex333 = 37;
    public static int attrIndex334 = 0;
    public static int attrIndex335 = 21;
    public static int attrIndex336 = 1;
    public static int attrIndex337 = 32;
    public static int attrIndex338 = 2;
    public static int attrIndex339 = 15;
    public static int attrIndex340 = 39;
    public static int attrIndex341 = 1;
    public static int attrIndex342 = 33;
    public static int attrIndex343 = 16;
    public static int attrIndex344 = 40;
    public static int attrIndex345 = 2;
    public static int attrIndex346 = 0;
    public static int attrIndex347 = 0;
    /**
     * 34 is the last usable position of styleable101 (35 entries), while styleable34 (24 entries)
     * and other short arrays would throw on it.
     */
    public static int attrIndex348 = 34;
    /**
     * Each styleable array is read by position, and its length limits which index values may be
     * used with it. This one has 29 entries in ascending order, from 2130968655 at position 0 to
     * 2130969911 at position 28.
     */
    public static int[] styleable1 = new int[]{
        2130968655,
        2130968662,
        2130968663,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923,
        2130968924,
        2130969004,
        2130969028,
        2130969029,
        2130969060,
        2130969184,
        2130969192,
        2130969207,
        2130969208,
        2130969212,
        2130969232,
        2130969255,
        2130969385,
        2130969523,
        2130969599,
        2130969607,
        2130969608,
        2130969756,
        2130969760,
        2130969897,
        2130969911
    };
    /**
     * A single-entry array accepts only index 0. The same value, 16842931, also opens styleable43,
     * styleable68 and styleable101, but those are separate array objects, so writing into one
     * leaves the others unchanged.
     */
    public static int[] styleable2 = new int[]{
        16842931
    };
    public static int[] styleable3 = new int[]{
        16843071
    };
    /**
     * new int[0] yields a zero-length array, not null. Loops over it run zero times, its length
     * reads 0, and any index, including 0, throws ArrayIndexOutOfBoundsException.
     */
    public static int[] styleable4 = new int[0];
    /**
     * Five of these six entries also occur in styleable1, but at different positions. Worked
     * example: 2130969184 is at position 3 here and at position 13 in styleable1, so an index only
     * has meaning against one specific array.
     */
    public static int[] styleable5 = new int[]{
        2130968655,
        2130968662,
        2130968834,
        2130969184,
        2130969760,
        2130969911
    };
    public static int[] styleable6 = new int[]{
        2130969090,
        2130969238
    };
    /**
     * The one entry below the 2130968000 range, 16842994, comes first, and the rest follow in
     * ascending order, giving 8 entries at positions 0 to 7.
     */
    public static int[] styleable7 = new int[]{
        16842994,
        2130968741,
        2130968744,
        2130969373,
        2130969374,
        2130969518,
        2130969685,
        2130969703
    };
    /**
     * Holds the same six values in the same order as styleable123. The two are distinct arrays, so
     * styleable8 == styleable123 is false, and changing an element of one does not change the
     * other.
     */
    public static int[] styleable8 = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * 16843161 at position 1 here is also the first entry of styleable10 and the only entry of
     * styleable124.
     */
    public static int[] styleable9 = new int[]{
        16842960,
        16843161
    };
    public static int[] styleable10 = new int[]{
        16843161,
        16843849,
        16843850,
        16843851
    };
    /**
     * 9 entries. 2130969060, at position 3 here, is one of the most shared values in this class
     * and also appears in styleable1, 22, 46, 47, 49, 74, 99, 101, 113 and 120.
     */
    public static int[] styleable11 = new int[]{
        16842964,
        16843919,
        16844096,
        2130969060,
        2130969091,
        2130969362,
        2130969363,
        2130969364,
        2130969746
    };
    public static int[] styleable12 = new int[]{
        2130969737,
        2130969738,
        2130969742,
        2130969743
    };
    public static int[] styleable13 = new int[]{
        2130969358,
        2130969359,
        2130969360
    };
    /**
     * A second zero-length array, separate from styleable4. The two are not the same object even
     * though both are empty.
     */
    public static int[] styleable14 = new int[0];
    public static int[] styleable15 = new int[]{
        16843033,
        2130969725,
        2130969894,
        2130969895
    };
    public static int[] styleable16 = new int[]{
        16843074,
        2130969887,
        2130969888,
        2130969889
    };
    /**
     * 7 entries, all in the lower value range, sorted ascending. Positions run 0 to 6.
     */
    public static int[] styleable17 = new int[]{
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    /**
     * 22 entries. The last four values, 2130969161, 2130969170, 2130969806 and 2130969861, also
     * end styleable130, but at different positions. For example, 2130969161 is at position 16 here
     * and at position 12 there.
     */
    public static int[] styleable18 = new int[]{
        16842804,
        2130968648,
        2130968649,
        2130968650,
        2130968651,
        2130968652,
        2130969041,
        2130969042,
        2130969043,
        2130969044,
        2130969046,
        2130969047,
        2130969048,
        2130969049,
        2130969064,
        2130969125,
        2130969161,
        2130969170,
        2130969282,
        2130969366,
        2130969806,
        2130969861
    };
    /**
     * The longest array in the class, with 127 entries: two lower-range values followed by 125
     * higher-range values, all ascending. Every index value in the class, up to 71, is within its
     * bounds.
     */
    public static int[] styleable19 = new int[]{
        16842839,
        16842926,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968616,
        2130968621,
        2130968622,
        2130968623,
        2130968624,
        2130968646,
        2130968713,
        2130968733,
        2130968734,
        2130968735,
        2130968736,
        2130968737,
        2130968746,
        2130968747,
        2130968780,
        2130968791,
        2130968847,
        2130968848,
        2130968849,
        2130968851,
        2130968852,
        2130968853,
        2130968854,
        2130968879,
        2130968881,
        2130968903,
        2130968934,
        2130969025,
        2130969026,
        2130969027,
        2130969031,
        2130969036,
        2130969053,
        2130969054,
        2130969057,
        2130969058,
        2130969059,
        2130969207,
        2130969225,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969379,
        2130969380,
        2130969381,
        2130969382,
        2130969383,
        2130969550,
        2130969551,
        2130969552,
        2130969598,
        2130969600,
        2130969616,
        2130969618,
        2130969619,
        2130969620,
        2130969655,
        2130969658,
        2130969659,
        2130969660,
        2130969713,
        2130969714,
        2130969769,
        2130969829,
        2130969831,
        2130969832,
        2130969833,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969849,
        2130969850,
        2130969914,
        2130969915,
        2130969917,
        2130969918,
        2130969968,
        2130969982,
        2130969983,
        2130969984,
        2130969985,
        2130969986,
        2130969987,
        2130969988,
        2130969989,
        2130969990,
        2130969991
    };
    /**
     * 22 entries, all in the higher range. Positions 1 through 14 are nearly consecutive values
     * from 2130968666 to 2130968680, with 2130968671 absent, so values cannot be computed from a
     * position by simple offset.
     */
    public static int[] styleable20 = new int[]{
        2130968656,
        2130968666,
        2130968667,
        2130968668,
        2130968669,
        2130968670,
        2130968672,
        2130968673,
        2130968674,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130969209,
        2130969210,
        2130969449,
        2130969530,
        2130969532,
        2130969966,
        2130969967
    };
    /**
     * 9 entries, one lower-range value followed by eight higher-range values, in ascending order.
     */
    public static int[] styleable21 = new int[]{
        16843065,
        2130969189,
        2130969233,
        2130969462,
        2130969678,
        2130969680,
        2130969927,
        2130969930,
        2130969935
    };
    /**
     * 17 entries. Positions 3 to 9 hold the consecutive run 2130969109 to 2130969115, so inserting
     * or removing an entry anywhere before that run would shift every later position by one.
     */
    public static int[] styleable22 = new int[]{
        2130968620,
        2130968664,
        2130969060,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969193,
        2130969457,
        2130969522,
        2130969543,
        2130969545,
        2130969546,
        2130969630
    };
    public static int[] styleable23 = new int[]{
        16843072,
        2130968909,
        2130969249
    };
    /**
     * 24 entries. The run 2130969398, 2130969399, 2130969400 and the later 2130969543, 2130969545,
     * 2130969546, 2130969549 also appear, in the same order, as the whole of styleable60, which
     * has only 7 entries.
     */
    public static int[] styleable24 = new int[]{
        16843039,
        16843040,
        16843840,
        2130968664,
        2130968699,
        2130968700,
        2130968701,
        2130968702,
        2130968703,
        2130968705,
        2130968706,
        2130968707,
        2130968708,
        2130969177,
        2130969398,
        2130969399,
        2130969400,
        2130969543,
        2130969545,
        2130969546,
        2130969549,
        2130969664,
        2130969672,
        2130969676
    };
    /**
     * Single entry, so only index 0 is usable.
     */
    public static int[] styleable25 = new int[]{
        2130968625
    };
    public static int[] styleable26 = new int[]{
        2130969615,
        2130969675
    };
    /**
     * 13 entries. Its first value, 16843071, is also the sole entry of styleable3.
     */
    public static int[] styleable27 = new int[]{
        16843071,
        16843072,
        2130968757,
        2130968758,
        2130968759,
        2130968761,
        2130968762,
        2130968763,
        2130968925,
        2130968926,
        2130968928,
        2130968929,
        2130968931
    };
    public static int[] styleable28 = new int[]{
        16843016,
        2130968777,
        2130968778,
        2130968779
    };
    /**
     * 42 entries, the only array here of exactly that length, so 41 is its last position.
     * 2130969664 and 2130969672 appear side by side near its end, as they do in several other
     * arrays.
     */
    public static int[] styleable29 = new int[]{
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968783,
        2130968784,
        2130968788,
        2130968789,
        2130968792,
        2130968793,
        2130968794,
        2130968796,
        2130968797,
        2130968798,
        2130968799,
        2130968800,
        2130968801,
        2130968802,
        2130968807,
        2130968808,
        2130968809,
        2130968811,
        2130968827,
        2130968828,
        2130968829,
        2130968830,
        2130968831,
        2130968832,
        2130968833,
        2130969077,
        2130969190,
        2130969213,
        2130969217,
        2130969635,
        2130969664,
        2130969672,
        2130969682,
        2130969851,
        2130969866
    };
    /**
     * 7 entries. 2130969661 and 2130969705 here also appear in styleable75, at positions 2 and 3
     * there instead of 4 and 6 here.
     */
    public static int[] styleable30 = new int[]{
        2130968782,
        2130968803,
        2130968804,
        2130968805,
        2130969661,
        2130969704,
        2130969705
    };
    public static int[] styleable31 = new int[]{
        2130969234,
        2130969236,
        2130969237
    };
    public static int[] styleable32 = new int[]{
        2130968823,
        2130968826
    };
    public static int[] styleable33 = new int[]{
        2130968824,
        2130969429,
        2130969662
    };
    /**
     * 24 entries, all in the higher range and ascending, the same length as styleable24 but with
     * different contents.
     */
    public static int[] styleable34 = new int[]{
        2130968838,
        2130968839,
        2130968840,
        2130968932,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969108,
        2130969172,
        2130969452,
        2130969644,
        2130969646,
        2130969747,
        2130969897,
        2130969899,
        2130969900,
        2130969907,
        2130969910,
        2130969913
    };
    public static int[] styleable35 = new int[]{
        2130969296,
        2130969297
    };
    public static int[] styleable36 = new int[]{
        16843173,
        16843551,
        16844359,
        2130968626,
        2130969278
    };
    /**
     * Shares its first two entries with styleable79. 2130968748 sits at position 2 here and at
     * position 5 in styleable79, another case where equal values occupy different positions.
     */
    public static int[] styleable37 = new int[]{
        16843015,
        2130968738,
        2130968748,
        2130968749
    };
    /**
     * 124 entries, the second longest array. It shares most of its long run from 2130969298 to
     * 2130969353 with styleable39, 41 and 66. Positions 0 to 12 hold lower-range values beginning
     * with 16842948, which is also the sole entry of styleable141.
     */
    public static int[] styleable38 = new int[]{
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968631,
        2130968634,
        2130968684,
        2130968685,
        2130968686,
        2130968776,
        2130968914,
        2130968915,
        2130969040,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969180,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969356,
        2130969361,
        2130969512,
        2130969513,
        2130969558,
        2130969582,
        2130969591,
        2130969610,
        2130969611,
        2130969612,
        2130969938,
        2130969940,
        2130969942,
        2130969973
    };
    /**
     * 115 entries, close to styleable38 but not identical. Worked example: position 0 is 16842948
     * in both, while position 1 is 16842965 here and 16842960 in styleable38, so the same index
     * reads different values once the lists diverge.
     */
    public static int[] styleable39 = new int[]{
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968684,
        2130968685,
        2130968686,
        2130968776,
        2130968815,
        2130968816,
        2130968817,
        2130968818,
        2130968819,
        2130968911,
        2130968914,
        2130968915,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969180,
        2130969290,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969356,
        2130969357,
        2130969361
    };
    /**
     * Two entries, usable at positions 0 and 1.
     */
    public static int[] styleable40 = new int[]{
        2130968917,
        2130969587
    };
    /**
     * 122 entries. Compared with styleable38, this list adds 16843189 and 16843190 and omits
     * 2130969316 and 2130969339 from the shared run, so later entries sit at shifted positions
     * relative to that array.
     */
    public static int[] styleable41 = new int[]{
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968631,
        2130968634,
        2130968684,
        2130968685,
        2130968686,
        2130968776,
        2130968910,
        2130968914,
        2130968915,
        2130969023,
        2130969040,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969180,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969356,
        2130969361,
        2130969512,
        2130969513,
        2130969558,
        2130969582,
        2130969591,
        2130969612,
        2130969940,
        2130969942
    };
    public static int[] styleable42 = new int[]{
        2130969277,
        2130969745
    };
    /**
     * 7 entries, opening with 16842931, the same value that makes up all of styleable2.
     */
    public static int[] styleable43 = new int[]{
        16842931,
        2130969293,
        2130969294,
        2130969295,
        2130969344,
        2130969354,
        2130969355
    };
    /**
     * 11 entries. Positions 1 to 6 are the consecutive values 2130968998 to 2130969003, and
     * 2130969004 is absent here even though it appears in styleable1.
     */
    public static int[] styleable44 = new int[]{
        2130968644,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969005,
        2130969006,
        2130969007,
        2130969459
    };
    public static int[] styleable45 = new int[]{
        2130968641,
        2130968642,
        2130968681,
        2130968846,
        2130969045,
        2130969176,
        2130969712,
        2130969872
    };
    /**
     * A one-entry array holding 2130969060, the value found at position 12 of styleable1 and
     * position 1 of styleable47.
     */
    public static int[] styleable46 = new int[]{
        2130969060
    };
    public static int[] styleable47 = new int[]{
        2130968837,
        2130969060,
        2130969101,
        2130969102,
        2130969190,
        2130969682,
        2130969695
    };
    public static int[] styleable48 = new int[]{
        2130968697,
        2130968698
    };
    /**
     * 17 entries, starting with the lower-range 16842766 and then ascending through the higher
     * range, ending with 2130969959 at position 16.
     */
    public static int[] styleable49 = new int[]{
        16842766,
        2130968664,
        2130968665,
        2130968712,
        2130969060,
        2130969077,
        2130969116,
        2130969117,
        2130969190,
        2130969211,
        2130969451,
        2130969605,
        2130969635,
        2130969664,
        2130969672,
        2130969682,
        2130969959
    };
    /**
     * Holds only 2130968697, which is also position 0 of styleable48.
     */
    public static int[] styleable50 = new int[]{
        2130968697
    };
    public static int[] styleable51 = new int[]{
        2130969266,
        2130969367
    };
    /**
     * Seven consecutive values, 2130969162 through 2130969168, so here position p holds 2130969162
     * plus p. For example, position 4 holds 2130969166. That relation holds only for this array.
     */
    public static int[] styleable52 = new int[]{
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167,
        2130969168
    };
    public static int[] styleable53 = new int[]{
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969160,
        2130969169,
        2130969170,
        2130969171,
        2130969947
    };
    public static int[] styleable54 = new int[]{
        16843017,
        16843264,
        2130969174
    };
    /**
     * Three lower-range entries. styleable56 below is this list without its middle value, so
     * 16842961 is at position 2 here but at position 1 there.
     */
    public static int[] styleable55 = new int[]{
        16842755,
        16842960,
        16842961
    };
    public static int[] styleable56 = new int[]{
        16842755,
        16842961
    };
    /**
     * 12 entries, all in the lower range and ascending.
     */
    public static int[] styleable57 = new int[]{
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    public static int[] styleable58 = new int[]{
        16843173,
        16844052
    };
    public static int[] styleable59 = new int[]{
        2130968628,
        2130968709,
        2130968731,
        2130968933,
        2130968995,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969541,
        2130969637,
        2130969638,
        2130969640,
        2130969975
    };
    public static int[] styleable60 = new int[]{
        2130969398,
        2130969399,
        2130969400,
        2130969543,
        2130969545,
        2130969546,
        2130969549
    };
    /**
     * 19 entries. The first ten are consecutive lower-range values from 16843551 to 16843560,
     * followed by 16843770, 16843840 and seven higher-range values.
     */
    public static int[] styleable61 = new int[]{
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968997,
        2130969175,
        2130969512,
        2130969514,
        2130969938,
        2130969940,
        2130969942
    };
    /**
     * 21 entries. It differs from styleable64 only at the tail. Worked example: position 16 is
     * 2130969977 here but 2130969976 in styleable64, which holds 2130969977 at position 17
     * instead.
     */
    public static int[] styleable62 = new int[]{
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968997,
        2130969175,
        2130969512,
        2130969514,
        2130969940,
        2130969942,
        2130969977,
        2130969978,
        2130969979,
        2130969980,
        2130969981
    };
    /**
     * 12 entries, all in the higher range. Several of them, such as 2130969175 and 2130969514,
     * recur in styleable61 through styleable65.
     */
    public static int[] styleable63 = new int[]{
        2130968997,
        2130969040,
        2130969175,
        2130969275,
        2130969514,
        2130969558,
        2130969577,
        2130969578,
        2130969579,
        2130969580,
        2130969706,
        2130969940
    };
    public static int[] styleable64 = new int[]{
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968997,
        2130969175,
        2130969512,
        2130969514,
        2130969940,
        2130969942,
        2130969976,
        2130969977,
        2130969978,
        2130969979,
        2130969980
    };
    public static int[] styleable65 = new int[]{
        2130969175,
        2130969514,
        2130969515,
        2130969516,
        2130969533,
        2130969535,
        2130969536,
        2130969944,
        2130969945,
        2130969946,
        2130969970,
        2130969971,
        2130969972
    };
    /**
     * 76 entries. This is the longest list that leaves out 2130969332 from the shared 2130969298
     * to 2130969353 run, which places it between styleable132 (72) and styleable39 (115) in
     * length.
     */
    public static int[] styleable66 = new int[]{
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968684,
        2130968685,
        2130968686,
        2130968776,
        2130968914,
        2130968915,
        2130969180,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969356,
        2130969361,
        2130969450,
        2130969454,
        2130969461,
        2130969465
    };
    /**
     * 9 entries: five lower-range values, then four higher-range values.
     */
    public static int[] styleable67 = new int[]{
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130969029,
        2130969034,
        2130969455,
        2130969681
    };
    public static int[] styleable68 = new int[]{
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static int[] styleable69 = new int[]{
        2130969231,
        2130969235
    };
    public static int[] styleable70 = new int[]{
        16843436,
        16843437
    };
    public static int[] styleable71 = new int[]{
        2130968657,
        2130968658,
        2130968659,
        2130968660
    };
    /**
     * Six consecutive values from 2130969401 to 2130969406, so position p holds 2130969401 plus p.
     */
    public static int[] styleable72 = new int[]{
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969406
    };
    public static int[] styleable73 = new int[]{
        16843296,
        16843916,
        2130969699,
        2130969700,
        2130969701,
        2130969702
    };
    /**
     * 22 entries, the same length as styleable18 and styleable20 but with different contents. It
     * ends with 2130969748, 2130969749, 2130969912.
     */
    public static int[] styleable74 = new int[]{
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968664,
        2130968665,
        2130968943,
        2130969060,
        2130969212,
        2130969214,
        2130969215,
        2130969216,
        2130969218,
        2130969219,
        2130969635,
        2130969664,
        2130969672,
        2130969748,
        2130969749,
        2130969912
    };
    public static int[] styleable75 = new int[]{
        16842766,
        2130968781,
        2130969661,
        2130969705
    };
    /**
     * 10 entries. Positions 1 to 4 are the consecutive run 2130969010 to 2130969013.
     */
    public static int[] styleable76 = new int[]{
        16843277,
        2130969010,
        2130969011,
        2130969012,
        2130969013,
        2130969528,
        2130969617,
        2130969992,
        2130969993,
        2130969994
    };
    public static int[] styleable77 = new int[]{
        16843191,
        16843192,
        16843193,
        16843194,
        2130969247,
        2130969259,
        2130969260,
        2130969267,
        2130969268,
        2130969272
    };
    public static int[] styleable78 = new int[]{
        16843237,
        2130968760,
        2130968783,
        2130968785,
        2130968786,
        2130968787,
        2130968788,
        2130969635,
        2130969664,
        2130969672,
        2130969739,
        2130969748,
        2130969749
    };
    /**
     * 11 entries. Positions 5 and 10 hold 2130968748 and 2130969961, the two values that make up
     * styleable82.
     */
    public static int[] styleable79 = new int[]{
        16843015,
        2130968738,
        2130968740,
        2130968742,
        2130968743,
        2130968748,
        2130968775,
        2130968790,
        2130969079,
        2130969086,
        2130969961
    };
    public static int[] styleable80 = new int[]{
        2130969740,
        2130969741
    };
    public static int[] styleable81 = new int[]{
        2130969030,
        2130969032,
        2130969033,
        2130969035,
        2130969283
    };
    public static int[] styleable82 = new int[]{
        2130968748,
        2130969961
    };
    /**
     * The pair 2130969664, 2130969672 also appears adjacent and in this order inside styleable24,
     * 29, 49, 74, 78, 101, 116, 117, 120 and 132, each time at a different position.
     */
    public static int[] styleable83 = new int[]{
        2130969664,
        2130969672
    };
    public static int[] styleable84 = new int[]{
        2130969875,
        2130969876,
        2130969877,
        2130969931,
        2130969932,
        2130969933
    };
    /**
     * styleable85 and styleable86 differ only at position 0 (16843958 here, 16842804 there).
     * Positions 1 and 2 read the same values in both.
     */
    public static int[] styleable85 = new int[]{
        16843958,
        16844159,
        2130969366
    };
    public static int[] styleable86 = new int[]{
        16842804,
        16844159,
        2130969366
    };
    public static int[] styleable87 = new int[]{
        2130968825,
        2130969276
    };
    public static int[] styleable88 = new int[]{
        2130969386,
        2130969388,
        2130969522,
        2130969757,
        2130969898
    };
    public static int[] styleable89 = new int[]{
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    /**
     * 23 entries: thirteen lower-range values followed by ten higher-range values, ascending
     * throughout.
     */
    public static int[] styleable90 = new int[]{
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968592,
        2130968612,
        2130968614,
        2130968627,
        2130968918,
        2130969218,
        2130969219,
        2130969531,
        2130969679,
        2130969920
    };
    public static int[] styleable91 = new int[]{
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969604,
        2130969750
    };
    public static int[] styleable92 = new int[]{
        2130969466,
        2130969467,
        2130969468,
        2130969469,
        2130969470,
        2130969471
    };
    public static int[] styleable93 = new int[]{
        2130968631,
        2130968634,
        2130969040,
        2130969511,
        2130969513,
        2130969558,
        2130969610,
        2130969611,
        2130969612,
        2130969940
    };
    public static int[] styleable94 = new int[]{
        2130969534,
        2130969537
    };
    public static int[] styleable95 = new int[]{
        2130968638,
        2130968996,
        2130969290,
        2130969472,
        2130969512,
        2130969683
    };
    public static int[] styleable96 = new int[]{
        2130969014,
        2130969291
    };
    public static int[] styleable97 = new int[]{
        2130969802,
        2130969803,
        2130969804
    };
    public static int[] styleable98 = new int[]{
        16843093,
        16843097,
        16843173,
        2130969397,
        2130969664
    };
    public static int[] styleable99 = new int[]{
        2130968664,
        2130969060,
        2130969245,
        2130969246,
        2130969251,
        2130969252,
        2130969256,
        2130969257,
        2130969258,
        2130969270,
        2130969271,
        2130969272,
        2130969281,
        2130969456
    };
    public static int[] styleable100 = new int[]{
        2130969183,
        2130969254,
        2130969458,
        2130969543,
        2130969549
    };
    /**
     * 35 entries, so 34 is its last usable position, and any index of 35 or more throws on it.
     */
    public static int[] styleable101 = new int[]{
        16842931,
        16842964,
        16842973,
        16843039,
        2130968715,
        2130969032,
        2130969033,
        2130969051,
        2130969060,
        2130969183,
        2130969246,
        2130969248,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969269,
        2130969272,
        2130969273,
        2130969456,
        2130969664,
        2130969672,
        2130969751,
        2130969752,
        2130969753,
        2130969754,
        2130969921
    };
    public static int[] styleable102 = new int[]{
        2130968822,
        2130969800
    };
    /**
     * 19 entries. Positions 11 to 15 hold the consecutive run 2130969720 to 2130969724.
     */
    public static int[] styleable103 = new int[]{
        2130968645,
        2130969037,
        2130969038,
        2130969039,
        2130969365,
        2130969446,
        2130969453,
        2130969517,
        2130969526,
        2130969539,
        2130969636,
        2130969720,
        2130969721,
        2130969722,
        2130969723,
        2130969724,
        2130969922,
        2130969923,
        2130969924
    };
    public static int[] styleable104 = new int[]{
        16843126,
        16843465,
        2130969540
    };
    public static int[] styleable105 = new int[]{
        2130969736
    };
    public static int[] styleable106 = new int[]{
        16842972,
        16843551,
        2130969332,
        2130969512,
        2130969973
    };
    public static int[] styleable107 = new int[]{
        2130969429
    };
    public static int[] styleable108 = new int[]{
        2130969463,
        2130969965
    };
    public static int[] styleable109 = new int[]{
        2130969542,
        2130969548
    };
    public static int[] styleable110 = new int[]{
        16842948,
        16842987,
        16842993,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969292,
        2130969634,
        2130969711,
        2130969726
    };
    public static int[] styleable111 = new int[]{
        2130969239
    };
    public static int[] styleable112 = new int[]{
        2130968704
    };
    public static int[] styleable113 = new int[]{
        16842804,
        16843087,
        16843088,
        2130969015,
        2130969018,
        2130969060,
        2130969173,
        2130969191,
        2130969522,
        2130969748,
        2130969749,
        2130969896
    };
    /**
     * 27 entries, seven lower-range values followed by twenty higher-range values, ascending.
     */
    public static int[] styleable114 = new int[]{
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968632,
        2130968633,
        2130968647,
        2130968827,
        2130968908,
        2130969017,
        2130969178,
        2130969183,
        2130969191,
        2130969220,
        2130969289,
        2130969613,
        2130969614,
        2130969652,
        2130969653,
        2130969654,
        2130969755,
        2130969764,
        2130969960,
        2130969974
    };
    /**
     * 10 entries that look consecutive but skip 2130968943 and 2130968944, so position 5 holds
     * 2130968945 rather than 2130968943.
     */
    public static int[] styleable115 = new int[]{
        2130968938,
        2130968939,
        2130968940,
        2130968941,
        2130968942,
        2130968945,
        2130968946,
        2130968947,
        2130968948,
        2130968949
    };
    public static int[] styleable116 = new int[]{
        2130968925,
        2130968926,
        2130968927,
        2130968928,
        2130968929,
        2130968930,
        2130968931,
        2130969664,
        2130969672,
        2130969748,
        2130969749
    };
    public static int[] styleable117 = new int[]{
        16843039,
        16843040,
        16843840,
        2130968664,
        2130968699,
        2130968937,
        2130969664,
        2130969672
    };
    /**
     * 25 entries, ending at 2130969934 in position 24.
     */
    public static int[] styleable118 = new int[]{
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969181,
        2130969182,
        2130969279,
        2130969280,
        2130969464,
        2130969873,
        2130969874,
        2130969878,
        2130969879,
        2130969880,
        2130969884,
        2130969885,
        2130969886,
        2130969890,
        2130969891,
        2130969892,
        2130969927,
        2130969928,
        2130969929,
        2130969934
    };
    public static int[] styleable119 = new int[]{
        2130969708,
        2130969709,
        2130969710
    };
    public static int[] styleable120 = new int[]{
        16843039,
        2130968613,
        2130968635,
        2130968661,
        2130968664,
        2130968665,
        2130969060,
        2130969447,
        2130969664,
        2130969672
    };
    public static int[] styleable121 = new int[]{
        16842930,
        16843126,
        16843131,
        16843362,
        2130969599
    };
    public static int[] styleable122 = new int[]{
        16842960,
        2130968916
    };
    public static int[] styleable123 = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    public static int[] styleable124 = new int[]{
        16843161
    };
    public static int[] styleable125 = new int[]{
        2130969019
    };
    /**
     * 14 entries: three lower-range values, then eleven higher-range values.
     */
    public static int[] styleable126 = new int[]{
        16843044,
        16843045,
        16843074,
        2130969684,
        2130969719,
        2130969767,
        2130969768,
        2130969770,
        2130969881,
        2130969882,
        2130969883,
        2130969926,
        2130969936,
        2130969937
    };
    public static int[] styleable127 = new int[]{
        2130969961
    };
    public static int[] styleable128 = new int[]{
        16842754,
        16842994,
        16843087
    };
    /**
     * 27 entries running from 2130969771 to 2130969799 with 2130969793 and 2130969796 missing.
     * Position p holds 2130969771 plus p only up to position 21; after each gap the offset grows
     * by one.
     */
    public static int[] styleable129 = new int[]{
        2130969771,
        2130969772,
        2130969773,
        2130969774,
        2130969775,
        2130969776,
        2130969777,
        2130969778,
        2130969779,
        2130969780,
        2130969781,
        2130969782,
        2130969783,
        2130969784,
        2130969785,
        2130969786,
        2130969787,
        2130969788,
        2130969789,
        2130969790,
        2130969791,
        2130969792,
        2130969794,
        2130969795,
        2130969797,
        2130969798,
        2130969799
    };
    /**
     * 16 entries: twelve lower-range values, then the four higher-range values shared with the end
     * of styleable18.
     */
    public static int[] styleable130 = new int[]{
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969161,
        2130969170,
        2130969806,
        2130969861
    };
    public static int[] styleable131 = new int[]{
        2130969856
    };
    /**
     * 72 entries, so 71, the largest index value in the class, is its last position. It is the
     * only array whose length exactly matches that largest index plus one.
     */
    public static int[] styleable132 = new int[]{
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968720,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968726,
        2130968727,
        2130968728,
        2130968729,
        2130968730,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130968955,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969080,
        2130969081,
        2130969082,
        2130969083,
        2130969084,
        2130969085,
        2130969087,
        2130969088,
        2130969092,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969203,
        2130969204,
        2130969205,
        2130969206,
        2130969553,
        2130969554,
        2130969555,
        2130969556,
        2130969557,
        2130969584,
        2130969585,
        2130969586,
        2130969601,
        2130969602,
        2130969603,
        2130969664,
        2130969672,
        2130969729,
        2130969730,
        2130969731,
        2130969732,
        2130969733,
        2130969734,
        2130969735,
        2130969761,
        2130969762,
        2130969763
    };
    public static int[] styleable133 = new int[]{
        16842804,
        2130969075,
        2130969076
    };
    /**
     * 30 entries. Positions 5 to 10 hold 2130968919 to 2130968924, the same run found at positions
     * 3 to 8 of styleable1.
     */
    public static int[] styleable134 = new int[]{
        16842927,
        16843072,
        2130968739,
        2130968835,
        2130968836,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923,
        2130968924,
        2130969385,
        2130969387,
        2130969448,
        2130969456,
        2130969520,
        2130969521,
        2130969599,
        2130969756,
        2130969758,
        2130969759,
        2130969897,
        2130969901,
        2130969902,
        2130969903,
        2130969904,
        2130969905,
        2130969906,
        2130969908,
        2130969909
    };
    public static int[] styleable135 = new int[]{
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968664
    };
    /**
     * 12 entries: the run 16843552 to 16843560, then 16843770, 16843840 and 2130969938. It is
     * close to the opening of styleable61, but without that array's first value, 16843551.
     */
    public static int[] styleable136 = new int[]{
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969938
    };
    /**
     * 11 entries, opening with the lower-range 16842960.
     */
    public static int[] styleable137 = new int[]{
        16842960,
        2130968653,
        2130968912,
        2130968913,
        2130969055,
        2130969291,
        2130969509,
        2130969558,
        2130969727,
        2130969939,
        2130969941
    };
    public static int[] styleable138 = new int[]{
        2130968916,
        2130969626,
        2130969627,
        2130969628,
        2130969629
    };
    public static int[] styleable139 = new int[]{
        16842752,
        16842970,
        2130969544,
        2130969547,
        2130969871
    };
    public static int[] styleable140 = new int[]{
        16842964,
        2130968664,
        2130968665
    };
    /**
     * A single entry, 16842948, which is also position 0 of styleable38, 39, 41, 66 and 110.
     */
    public static int[] styleable141 = new int[]{
        16842948
    };
    /**
     * The last array in the class, with three lower-range entries in ascending order, readable at
     * positions 0 to 2.
     */
    public static int[] styleable142 = new int[]{
        16842960,
        16842994,
        16842995
    };
}
