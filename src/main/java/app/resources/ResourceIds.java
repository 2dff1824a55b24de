/*
 * Holds fixed tables of integer attribute ids, each a public static final int array, plus int
 * constants that are read as positions into those tables, so
 * attributeIdsOfTwelve[attributeIdsOfTwelveIndex4] yields 2130968659. Only the shared name prefix
 * links a constant to its table, so keeping each constant in step with its table's order is a
 * manual rule. The class has no methods. Its fields are set once when the class initialises, so no
 * call order applies.
 */
package app.resources;

/**
 * Attribute id arrays for styled views, together with the positions of single
 * attributes inside those arrays (each {@code ...IndexN} constant is the index
 * of an entry in the array whose name it starts with).
 */
public final class ResourceIds {
    /**
     * Selects attributeIdsOfTwelve[4], which is 2130968659 in that 12-entry table. Like every
     * position constant here it is a compile-time int constant, so Java copies the value 4 into
     * each class that reads it. After a value here changes, those readers must be recompiled or
     * they keep the old position.
     */
    public static final int attributeIdsOfTwelveIndex4 = 4;
    /**
     * Selects attributeIdsOfFortyTwo[10]. In that table positions 0 to 8 fill the first row and
     * positions 9 to 16 the second, so index 10 lands on 2130968745.
     */
    public static final int attributeIdsOfFortyTwoIndex10 = 10;
    /**
     * Selects attributeIdsOfTwentyOneThird[3], which is 16843193. That table opens with 16842964,
     * followed by the run 16843191 to 16843194 at positions 1 to 4.
     */
    public static final int attributeIdsOfTwentyOneThirdIndex3 = 3;
    /**
     * Selects the second entry of the two-entry attributeIdsPairTwelfth, 2130969696. A pair
     * accepts only positions 0 and 1, and any larger value throws ArrayIndexOutOfBoundsException
     * at the read.
     */
    public static final int attributeIdsPairTwelfthIndex1 = 1;
    /**
     * Selects attributeIdsOfThirtyFour[18]. The third row of that table starts at index 16 with
     * 2130969123, so index 18 gives 2130969125.
     */
    public static final int attributeIdsOfThirtyFourIndex18 = 18;
    /**
     * Selects the first entry of attributeIdsOfSixtyFive, 16842766. Index 0 fits any non-empty
     * table, so many constants here share the value 0 while being meant for different tables.
     */
    public static final int attributeIdsOfSixtyFiveIndex0 = 0;
    /**
     * Selects attributeIdsOfSixtyFive[52]. The seventh row of that table begins at index 49 with
     * 2130969397, so index 52 is 2130969406.
     */
    public static final int attributeIdsOfSixtyFiveIndex52 = 52;
    public static final int attributeIdsOfTwelveIndex5 = 5;
    public static final int attributeIdsOfFortyTwoIndex11 = 11;
    /**
     * Has the same value, 4, as attributeIdsOfTwelveIndex4 but is meant for
     * attributeIdsOfTwentyOneThird, where position 4 holds 16843194 rather than 2130968659. The
     * int alone does not say which table it belongs to, so swapping the two constants still
     * compiles but reads a different id.
     */
    public static final int attributeIdsOfTwentyOneThirdIndex4 = 4;
    public static final int attributeIdsOfThirtyFourIndex19 = 19;
    public static final int attributeIdsOfSixtyFiveIndex1 = 1;
    /**
     * Selects attributeIdsOfSixtyFive[53], 2130969407, the entry right after the one read with
     * attributeIdsOfSixtyFiveIndex52.
     */
    public static final int attributeIdsOfSixtyFiveIndex53 = 53;
    public static final int attributeIdsOfTwelveIndex6 = 6;
    public static final int attributeIdsOfFortyTwoIndex12 = 12;
    public static final int attributeIdsOfTwentyOneThirdIndex5 = 5;
    public static final int attributeIdsOfThirtyFourIndex20 = 20;
    public static final int attributeIdsOfSixtyFiveIndex2 = 2;
    public static final int attributeIdsOfSixtyFiveIndex54 = 54;
    public static final int attributeIdsOfTwelveIndex7 = 7;
    public static final int attributeIdsOfFortyTwoIndex13 = 13;
    public static final int attributeIdsOfTwentyOneThirdIndex6 = 6;
    /**
     * Selects attributeIdsPairThirteenth[0], 2130968713. That table holds exactly the same two
     * values as attributeIdsPairTwelfth, so this read gives the same id as
     * attributeIdsPairTwelfth[0].
     */
    public static final int attributeIdsPairThirteenthIndex0 = 0;
    public static final int attributeIdsOfThirtyFourIndex21 = 21;
    public static final int attributeIdsOfSixtyFiveIndex3 = 3;
    /**
     * Selects attributeIdsOfSixtyFive[57], 2130969492, the first entry of that table's last row.
     */
    public static final int attributeIdsOfSixtyFiveIndex57 = 57;
    public static final int attributeIdsOfTwelveIndex8 = 8;
    public static final int attributeIdsOfFortyTwoIndex14 = 14;
    public static final int attributeIdsOfTwentyOneThirdIndex7 = 7;
    public static final int attributeIdsPairThirteenthIndex1 = 1;
    public static final int attributeIdsOfThirtyFourIndex22 = 22;
    public static final int attributeIdsOfSixtyFiveIndex4 = 4;
    public static final int attributeIdsOfSixtyFiveIndex58 = 58;
    public static final int attributeIdsOfTwelveIndex9 = 9;
    public static final int attributeIdsOfFortyTwoIndex15 = 15;
    public static final int attributeIdsOfTwentyOneThirdIndex8 = 8;
    public static final int attributeIdsOfThirtyFourIndex23 = 23;
    public static final int attributeIdsOfSixtyFiveIndex5 = 5;
    public static final int attributeIdsOfSixtyFiveIndex59 = 59;
    public static final int attributeIdsOfTwelveIndex10 = 10;
    public static final int attributeIdsOfFortyTwoIndex16 = 16;
    public static final int attributeIdsOfTwentyOneThirdIndex9 = 9;
    /**
     * Selects attributeIdsPairFourteenth[0], 2130969454. The same id also sits at position 55 of
     * attributeIdsOfSixtyFive and position 27 of attributeIdsOfThirtyFour, so a position means
     * something only together with the table it was taken from.
     */
    public static final int attributeIdsPairFourteenthIndex0 = 0;
    public static final int attributeIdsOfThirtyFourIndex24 = 24;
    public static final int attributeIdsOfSixtyFiveIndex6 = 6;
    public static final int attributeIdsOfSixtyFiveIndex60 = 60;
    public static final int attributeIdsOfTwelveIndex11 = 11;
    public static final int attributeIdsOfFortyTwoIndex17 = 17;
    public static final int attributeIdsOfTwentyOneThirdIndex10 = 10;
    public static final int attributeIdsPairFourteenthIndex1 = 1;
    public static final int attributeIdsOfThirtyFourIndex25 = 25;
    public static final int attributeIdsOfSixtyFiveIndex7 = 7;
    public static final int attributeIdsOfSixtyFiveIndex61 = 61;
    public static final int attributeIdsOfFortyTwoIndex18 = 18;
    public static final int attributeIdsOfTwentyOneThirdIndex11 = 11;
    public static final int attributeIdsOfThirtyFourIndex26 = 26;
    public static final int attributeIdsOfSixtyFiveIndex8 = 8;
    public static final int attributeIdsOfSixtyFiveIndex62 = 62;
    /**
     * Selects attributeIdsNonet[1], 2130969066. With nine entries, attributeIdsNonet accepts
     * positions 0 through 8.
     */
    public static final int attributeIdsNonetIndex1 = 1;
    public static final int attributeIdsOfFortyTwoIndex19 = 19;
    public static final int attributeIdsOfTwentyOneThirdIndex12 = 12;
    /**
     * Selects attributeIdsTrioSixth[0], 16843958. attributeIdsTrioSeventh matches this table at
     * positions 1 and 2 (16844159 and 2130969222) and differs only at position 0, where it holds
     * 16842804.
     */
    public static final int attributeIdsTrioSixthIndex0 = 0;
    /**
     * Selects attributeIdsOfThirtyFour[29], 2130969510. The fourth row of that table starts at
     * index 24 with 2130969136.
     */
    public static final int attributeIdsOfThirtyFourIndex29 = 29;
    /**
     * Selects the first entry of attributeIdsOfTwentySix, 2130969528, which is the lowest id in
     * that ascending table.
     */
    public static final int attributeIdsOfTwentySixIndex0 = 0;
    public static final int attributeIdsOfSixtyFiveIndex9 = 9;
    public static final int attributeIdsOfSixtyFiveIndex63 = 63;
    public static final int attributeIdsNonetIndex2 = 2;
    public static final int attributeIdsOfFortyTwoIndex20 = 20;
    /**
     * Selects attributeIdsPairSeventh[0], 2130968665. This is the same id that makes up the whole
     * of attributeIdsSingleThird.
     */
    public static final int attributeIdsPairSeventhIndex0 = 0;
    public static final int attributeIdsOfTwentyOneThirdIndex13 = 13;
    public static final int attributeIdsTrioSixthIndex1 = 1;
    public static final int attributeIdsOfThirtyFourIndex30 = 30;
    public static final int attributeIdsOfTwentySixIndex1 = 1;
    public static final int attributeIdsOfSixtyFiveIndex10 = 10;
    /**
     * Selects attributeIdsOfSixtyFive[64], 2130969522, the last entry. That table's rows hold 9,
     * 8, 8, 8, 8, 8, 8 and 8 entries, 65 in all, so 64 is the highest index it accepts.
     */
    public static final int attributeIdsOfSixtyFiveIndex64 = 64;
    public static final int attributeIdsNonetIndex3 = 3;
    public static final int attributeIdsOfFortyTwoIndex21 = 21;
    public static final int attributeIdsPairSeventhIndex1 = 1;
    public static final int attributeIdsOfTwentyOneThirdIndex14 = 14;
    public static final int attributeIdsTrioSixthIndex2 = 2;
    public static final int attributeIdsOfThirtyFourIndex31 = 31;
    public static final int attributeIdsOfTwentySixIndex2 = 2;
    public static final int attributeIdsOfSixtyFiveIndex11 = 11;
    public static final int attributeIdsNonetIndex4 = 4;
    public static final int attributeIdsOfFortyTwoIndex22 = 22;
    public static final int attributeIdsOfTwentyOneThirdIndex15 = 15;
    public static final int attributeIdsOfThirtyFourIndex32 = 32;
    public static final int attributeIdsOfTwentySixIndex3 = 3;
    public static final int attributeIdsOfSixtyFiveIndex12 = 12;
    /**
     * Selects attributeIdsTrioFourteenth[0], 16842804. That id also opens attributeIdsSeptet,
     * attributeIdsOfTwentyTwo, attributeIdsOfFortyTwo, attributeIdsTrioSeventh and
     * attributeIdsOctetFourth, so index 0 reads the same id from each of them.
     */
    public static final int attributeIdsTrioFourteenthIndex0 = 0;
    public static final int attributeIdsNonetIndex5 = 5;
    public static final int attributeIdsOfFortyTwoIndex23 = 23;
    public static final int attributeIdsOfTwentyOneThirdIndex16 = 16;
    public static final int attributeIdsTrioSeventhIndex0 = 0;
    public static final int attributeIdsOfThirtyFourIndex33 = 33;
    public static final int attributeIdsOfTwentySixIndex4 = 4;
    public static final int attributeIdsOfSixtyFiveIndex13 = 13;
    public static final int attributeIdsTrioFourteenthIndex1 = 1;
    public static final int attributeIdsNonetIndex6 = 6;
    public static final int attributeIdsOfFortyTwoIndex24 = 24;
    /**
     * Selects the sole entry of attributeIdsSingleThird, 2130968665. For a one-entry table, 0 is
     * the only index that does not throw.
     */
    public static final int attributeIdsSingleThirdIndex0 = 0;
    /**
     * Selects attributeIdsOfTwentyOneThird[19], 2130969506, the second-last entry of that 21-entry
     * table.
     */
    public static final int attributeIdsOfTwentyOneThirdIndex19 = 19;
    public static final int attributeIdsTrioSeventhIndex1 = 1;
    public static final int attributeIdsOfTwentySixIndex5 = 5;
    public static final int attributeIdsOfSixtyFiveIndex14 = 14;
    public static final int attributeIdsTrioFourteenthIndex2 = 2;
    public static final int attributeIdsNonetIndex7 = 7;
    public static final int attributeIdsOfFortyTwoIndex25 = 25;
    public static final int attributeIdsOfTwentyOneThirdIndex20 = 20;
    public static final int attributeIdsTrioSeventhIndex2 = 2;
    public static final int attributeIdsOfTwentySixIndex6 = 6;
    public static final int attributeIdsOfSixtyFiveIndex15 = 15;
    public static final int attributeIdsNonetIndex8 = 8;
    public static final int attributeIdsOfFortyTwoIndex26 = 26;
    /**
     * Selects attributeIdsPairEighth[0], 2130969130. The other slot of that pair holds 2130969223.
     */
    public static final int attributeIdsPairEighthIndex0 = 0;
    public static final int attributeIdsOfTwentySixIndex7 = 7;
    public static final int attributeIdsOfSixtyFiveIndex16 = 16;
    public static final int attributeIdsOfFortyTwoIndex27 = 27;
    public static final int attributeIdsPairEighthIndex1 = 1;
    /**
     * Selects attributeIdsTrioFifth[0], 2130968738. The other two entries of that table,
     * 2130969451 and 2130969473, also appear in attributeIdsSeptetSecond at positions 4 and 6.
     */
    public static final int attributeIdsTrioFifthIndex0 = 0;
    public static final int attributeIdsOfTwentySixIndex8 = 8;
    public static final int attributeIdsOfSixtyFiveIndex17 = 17;
    public static final int attributeIdsOfFortyTwoIndex28 = 28;
    public static final int attributeIdsTrioFifthIndex1 = 1;
    public static final int attributeIdsTrioEighthIndex0 = 0;
    public static final int attributeIdsOfTwentySixIndex9 = 9;
    public static final int attributeIdsOfSixtyFiveIndex18 = 18;
    public static final int attributeIdsOfFortyTwoIndex29 = 29;
    public static final int attributeIdsTrioFifthIndex2 = 2;
    public static final int attributeIdsTrioEighthIndex1 = 1;
    public static final int attributeIdsOfTwentySixIndex10 = 10;
    public static final int attributeIdsOfSixtyFiveIndex19 = 19;
    /**
     * Selects attributeIdsOfNineteen[0], 16843039. The same id appears at position 4 of
     * attributeIdsOfFortyTwo and position 0 of attributeIdsOctetThird.
     */
    public static final int attributeIdsOfNineteenIndex0 = 0;
    public static final int attributeIdsOfFortyTwoIndex30 = 30;
    public static final int attributeIdsTrioEighthIndex2 = 2;
    /**
     * Selects the sole entry of attributeIdsSingleSixth, 2130969289, which is also
     * attributeIdsTrioThird[1].
     */
    public static final int attributeIdsSingleSixthIndex0 = 0;
    public static final int attributeIdsOfTwentySixIndex11 = 11;
    public static final int attributeIdsOfSixtyFiveIndex20 = 20;
    public static final int attributeIdsOfNineteenIndex1 = 1;
    public static final int attributeIdsOfFortyTwoIndex31 = 31;
    /**
     * Selects attributeIdsTrioFourth[0], 16843017. The table continues with 16843264 and
     * 2130969052.
     */
    public static final int attributeIdsTrioFourthIndex0 = 0;
    /**
     * Selects attributeIdsOfTenSecond[1], 2130968898, the first of the run 2130968898 to
     * 2130968901 that fills positions 1 to 4.
     */
    public static final int attributeIdsOfTenSecondIndex1 = 1;
    public static final int attributeIdsOfTwentySixIndex12 = 12;
    public static final int attributeIdsOfSixtyFiveIndex21 = 21;
    public static final int attributeIdsOfNineteenIndex2 = 2;
    public static final int attributeIdsOfFortyTwoIndex32 = 32;
    public static final int attributeIdsTrioFourthIndex1 = 1;
    public static final int attributeIdsOfTenSecondIndex2 = 2;
    public static final int attributeIdsOfTwentySixIndex13 = 13;
    public static final int attributeIdsOfSixtyFiveIndex22 = 22;
    public static final int attributeIdsOfNineteenIndex3 = 3;
    public static final int attributeIdsOfFortyTwoIndex33 = 33;
    public static final int attributeIdsTrioFourthIndex2 = 2;
    public static final int attributeIdsOfTenSecondIndex3 = 3;
    public static final int attributeIdsOfTwentySixIndex14 = 14;
    public static final int attributeIdsOfSixtyFiveIndex23 = 23;
    public static final int attributeIdsOfNineteenIndex4 = 4;
    public static final int attributeIdsOfFortyTwoIndex34 = 34;
    public static final int attributeIdsOfTenSecondIndex4 = 4;
    public static final int attributeIdsOfTwentySixIndex15 = 15;
    public static final int attributeIdsOfSixtyFiveIndex24 = 24;
    public static final int attributeIdsOfNineteenIndex5 = 5;
    public static final int attributeIdsOfFortyTwoIndex35 = 35;
    public static final int attributeIdsOfTenSecondIndex6 = 6;
    /**
     * Selects the sole entry of attributeIdsSingleSeventh, 2130969105.
     */
    public static final int attributeIdsSingleSeventhIndex0 = 0;
    public static final int attributeIdsOfTwentySixIndex16 = 16;
    public static final int attributeIdsOfSixtyFiveIndex25 = 25;
    public static final int attributeIdsOfNineteenIndex6 = 6;
    public static final int attributeIdsOfFortyTwoIndex36 = 36;
    public static final int attributeIdsOfTenSecondIndex7 = 7;
    public static final int attributeIdsOfTwentySixIndex17 = 17;
    public static final int attributeIdsOfSixtyFiveIndex26 = 26;
    public static final int attributeIdsOfNineteenIndex7 = 7;
    public static final int attributeIdsOfFortyTwoIndex37 = 37;
    public static final int attributeIdsOfTenSecondIndex8 = 8;
    /**
     * Selects the sole entry of attributeIdsSingleEighth, 2130968672.
     */
    public static final int attributeIdsSingleEighthIndex0 = 0;
    public static final int attributeIdsOfTwentySixIndex18 = 18;
    public static final int attributeIdsOfSixtyFiveIndex27 = 27;
    public static final int attributeIdsOfNineteenIndex8 = 8;
    public static final int attributeIdsOfFortyTwoIndex39 = 39;
    public static final int attributeIdsOfTenSecondIndex9 = 9;
    public static final int attributeIdsOfTwentySixIndex19 = 19;
    public static final int attributeIdsOfSixtyFiveIndex28 = 28;
    public static final int attributeIdsOfNineteenIndex9 = 9;
    public static final int attributeIdsOfFortyTwoIndex40 = 40;
    public static final int attributeIdsOfTwentySixIndex20 = 20;
    public static final int attributeIdsOfSixtyFiveIndex29 = 29;
    public static final int attributeIdsOfNineteenIndex10 = 10;
    public static final int attributeIdsOfFortyTwoIndex41 = 41;
    /**
     * Selects attributeIdsOfTenThird[0], 16843191. The first four entries of that table, 16843191
     * to 16843194, reappear in attributeIdsOfTwentyOneThird at positions 1 to 4, so the same id
     * needs a different position in each table.
     */
    public static final int attributeIdsOfTenThirdIndex0 = 0;
    public static final int attributeIdsOfTenFifthIndex0 = 0;
    public static final int attributeIdsOfTwentySixIndex21 = 21;
    public static final int attributeIdsOfSixtyFiveIndex30 = 30;
    public static final int attributeIdsOfNineteenIndex11 = 11;
    public static final int attributeIdsOfTenThirdIndex1 = 1;
    public static final int attributeIdsOfTenFifthIndex1 = 1;
    public static final int attributeIdsOfTwentySixIndex22 = 22;
    public static final int attributeIdsOfSixtyFiveIndex31 = 31;
    public static final int attributeIdsOfNineteenIndex12 = 12;
    /**
     * Selects attributeIdsSeptetSecond[0], 2130968739. That seven-entry table accepts positions 0
     * through 6.
     */
    public static final int attributeIdsSeptetSecondIndex0 = 0;
    public static final int attributeIdsOfTenThirdIndex2 = 2;
    public static final int attributeIdsOfTenFifthIndex2 = 2;
    public static final int attributeIdsOfTwentySixIndex23 = 23;
    public static final int attributeIdsOfSixtyFiveIndex32 = 32;
    public static final int attributeIdsOfNineteenIndex13 = 13;
    public static final int attributeIdsSeptetSecondIndex1 = 1;
    public static final int attributeIdsOfTenThirdIndex3 = 3;
    public static final int attributeIdsOfTenFifthIndex3 = 3;
    public static final int attributeIdsOfTwentySixIndex24 = 24;
    public static final int attributeIdsOfSixtyFiveIndex33 = 33;
    public static final int attributeIdsOfNineteenIndex14 = 14;
    public static final int attributeIdsSeptetSecondIndex2 = 2;
    public static final int attributeIdsOfTenThirdIndex4 = 4;
    /**
     * Selects attributeIdsOfThirtyFour[0], 16842931. This is the same id as the single entry of
     * attributeIdsSingleBool and the first entry of attributeIdsSeptetThird and
     * attributeIdsQuadSixth.
     */
    public static final int attributeIdsOfThirtyFourIndex0 = 0;
    public static final int attributeIdsOfTenFifthIndex4 = 4;
    public static final int attributeIdsOfTwentySixIndex25 = 25;
    public static final int attributeIdsOfSixtyFiveIndex34 = 34;
    public static final int attributeIdsOfNineteenIndex15 = 15;
    public static final int attributeIdsSeptetSecondIndex3 = 3;
    public static final int attributeIdsOfTenThirdIndex5 = 5;
    public static final int attributeIdsOfThirtyFourIndex1 = 1;
    public static final int attributeIdsOfTenFifthIndex5 = 5;
    public static final int attributeIdsOfSixtyFiveIndex35 = 35;
    public static final int attributeIdsOfNineteenIndex16 = 16;
    public static final int attributeIdsSeptetSecondIndex4 = 4;
    public static final int attributeIdsOfTenThirdIndex6 = 6;
    public static final int attributeIdsOfThirtyFourIndex2 = 2;
    public static final int attributeIdsOfTenFifthIndex6 = 6;
    /**
     * Selects attributeIdsOfSixteen[0], 16842901, which is also attributeIdsOfFortyTwo[1].
     */
    public static final int attributeIdsOfSixteenIndex0 = 0;
    public static final int attributeIdsOfSixtyFiveIndex36 = 36;
    public static final int attributeIdsOfNineteenIndex17 = 17;
    public static final int attributeIdsSeptetSecondIndex5 = 5;
    /**
     * Selects attributeIdsPairTenth[0], 2130969097. The second slot of that pair holds 2130969101.
     */
    public static final int attributeIdsPairTenthIndex0 = 0;
    public static final int attributeIdsOfTenThirdIndex7 = 7;
    public static final int attributeIdsOfThirtyFourIndex3 = 3;
    public static final int attributeIdsOfTenFifthIndex7 = 7;
    public static final int attributeIdsOfSixteenIndex1 = 1;
    public static final int attributeIdsOfSixtyFiveIndex37 = 37;
    public static final int attributeIdsSeptetSecondIndex6 = 6;
    public static final int attributeIdsPairTenthIndex1 = 1;
    public static final int attributeIdsOfTenThirdIndex8 = 8;
    public static final int attributeIdsOfThirtyFourIndex4 = 4;
    public static final int attributeIdsOfTenFifthIndex8 = 8;
    public static final int attributeIdsOfSixteenIndex2 = 2;
    public static final int attributeIdsOfSixtyFiveIndex38 = 38;
    /**
     * Selects attributeIdsTrio[0], 2130969215. That table holds the three consecutive ids
     * 2130969215, 2130969216 and 2130969217 at positions 0, 1 and 2.
     */
    public static final int attributeIdsTrioIndex0 = 0;
    public static final int attributeIdsOfTenThirdIndex9 = 9;
    public static final int attributeIdsOfThirtyFourIndex5 = 5;
    public static final int attributeIdsOfTenFifthIndex9 = 9;
    public static final int attributeIdsOfSixteenIndex3 = 3;
    public static final int attributeIdsOfSixtyFiveIndex39 = 39;
    public static final int attributeIdsTrioIndex1 = 1;
    /**
     * Selects attributeIdsOfThirteen[3], 2130968716, counting from 16843071 at position 0.
     */
    public static final int attributeIdsOfThirteenIndex3 = 3;
    public static final int attributeIdsOfThirtyFourIndex6 = 6;
    public static final int attributeIdsOfSixteenIndex4 = 4;
    public static final int attributeIdsOfSixtyFiveIndex40 = 40;
    public static final int attributeIdsTrioIndex2 = 2;
    /**
     * Selects attributeIdsPairThird[0], 2130968777. The other slot holds 2130968780.
     */
    public static final int attributeIdsPairThirdIndex0 = 0;
    /**
     * Selects attributeIdsQuadSeventh[0], 2130968646. That table runs 2130968646 to 2130968649
     * with no gap, so each entry equals 2130968646 plus its position, but only while the table
     * keeps that exact run.
     */
    public static final int attributeIdsQuadSeventhIndex0 = 0;
    /**
     * Selects attributeIdsOfTwelveFifth[0], 16843237. The same id also appears as
     * attributeIdsOfFortyTwo[6] and attributeIdsOfTwentyOneThird[5].
     */
    public static final int attributeIdsOfTwelveFifthIndex0 = 0;
    public static final int attributeIdsOfThirtyFourIndex7 = 7;
    public static final int attributeIdsOfSixteenIndex5 = 5;
    public static final int attributeIdsOfSixtyFiveIndex41 = 41;
    /**
     * Selects attributeIdsOfFortyTwo[0], 16842804, the only entry of that table with a value below
     * 16842901.
     */
    public static final int attributeIdsOfFortyTwoIndex0 = 0;
    public static final int attributeIdsPairThirdIndex1 = 1;
    public static final int attributeIdsQuadSeventhIndex1 = 1;
    public static final int attributeIdsOfTwelveFifthIndex1 = 1;
    public static final int attributeIdsOfThirtyFourIndex8 = 8;
    public static final int attributeIdsOfSixteenIndex6 = 6;
    public static final int attributeIdsOfSixtyFiveIndex42 = 42;
    public static final int attributeIdsOfFortyTwoIndex1 = 1;
    public static final int attributeIdsQuadSeventhIndex2 = 2;
    public static final int attributeIdsOfTwelveFifthIndex2 = 2;
    public static final int attributeIdsOfThirtyFourIndex9 = 9;
    public static final int attributeIdsOfSixteenIndex7 = 7;
    public static final int attributeIdsOfSixtyFiveIndex43 = 43;
    public static final int attributeIdsOfFortyTwoIndex2 = 2;
    /**
     * Selects attributeIdsTrioThird[0], 2130968778.
     */
    public static final int attributeIdsTrioThirdIndex0 = 0;
    public static final int attributeIdsQuadSeventhIndex3 = 3;
    public static final int attributeIdsOfTwelveFifthIndex3 = 3;
    public static final int attributeIdsOfThirtyFourIndex10 = 10;
    /**
     * Selects attributeIdsOctetThird[0], 16843039, the same id found first in
     * attributeIdsOfNineteen.
     */
    public static final int attributeIdsOctetThirdIndex0 = 0;
    public static final int attributeIdsOfSixteenIndex8 = 8;
    public static final int attributeIdsOfSixtyFiveIndex44 = 44;
    public static final int attributeIdsOfFortyTwoIndex3 = 3;
    public static final int attributeIdsTrioThirdIndex1 = 1;
    public static final int attributeIdsOfTwelveFifthIndex4 = 4;
    public static final int attributeIdsOfThirtyFourIndex11 = 11;
    public static final int attributeIdsOctetThirdIndex1 = 1;
    public static final int attributeIdsOfSixteenIndex9 = 9;
    public static final int attributeIdsOfSixtyFiveIndex45 = 45;
    public static final int attributeIdsOfFortyTwoIndex4 = 4;
    public static final int attributeIdsTrioThirdIndex2 = 2;
    public static final int attributeIdsOfTwelveFifthIndex5 = 5;
    public static final int attributeIdsOfThirtyFourIndex12 = 12;
    public static final int attributeIdsOctetThirdIndex2 = 2;
    public static final int attributeIdsOfSixteenIndex10 = 10;
    public static final int attributeIdsOfSixtyFiveIndex46 = 46;
    public static final int attributeIdsOfFortyTwoIndex5 = 5;
    /**
     * Selects the sole entry of attributeIdsSingleFourth, 16843296. That id also sits at position
     * 2 of attributeIdsOfSeventeenSecond.
     */
    public static final int attributeIdsSingleFourthIndex0 = 0;
    public static final int attributeIdsOfTwelveFifthIndex6 = 6;
    public static final int attributeIdsOfThirtyFourIndex13 = 13;
    public static final int attributeIdsOctetThirdIndex3 = 3;
    public static final int attributeIdsOfSixteenIndex12 = 12;
    public static final int attributeIdsOfSixtyFiveIndex47 = 47;
    /**
     * Selects attributeIdsOfTwelve[0], 2130968645, the lowest id in that ascending table.
     */
    public static final int attributeIdsOfTwelveIndex0 = 0;
    public static final int attributeIdsOfFortyTwoIndex6 = 6;
    /**
     * Selects attributeIdsOfTwelveFifth[10], 2130969506. Positions 7 through 11 of that table hold
     * 2130969454, 2130969457, 2130969500, 2130969506 and 2130969507.
     */
    public static final int attributeIdsOfTwelveFifthIndex10 = 10;
    public static final int attributeIdsOfThirtyFourIndex14 = 14;
    public static final int attributeIdsOctetThirdIndex4 = 4;
    public static final int attributeIdsOfSixteenIndex14 = 14;
    public static final int attributeIdsOfSixtyFiveIndex48 = 48;
    public static final int attributeIdsOfTwelveIndex1 = 1;
    public static final int attributeIdsOfFortyTwoIndex7 = 7;
    public static final int attributeIdsOfTwentyOneThirdIndex0 = 0;
    public static final int attributeIdsOfTwelveFifthIndex11 = 11;
    public static final int attributeIdsOfThirtyFourIndex15 = 15;
    public static final int attributeIdsOctetThirdIndex5 = 5;
    public static final int attributeIdsOfSixtyFiveIndex49 = 49;
    public static final int attributeIdsOfTwelveIndex2 = 2;
    public static final int attributeIdsOfFortyTwoIndex8 = 8;
    public static final int attributeIdsOfTwentyOneThirdIndex1 = 1;
    public static final int attributeIdsOfThirtyFourIndex16 = 16;
    public static final int attributeIdsOctetThirdIndex6 = 6;
    /**
     * Selects the sole entry of attributeIdsSingleTwelfth, 2130969612.
     */
    public static final int attributeIdsSingleTwelfthIndex0 = 0;
    public static final int attributeIdsOfSixtyFiveIndex50 = 50;
    public static final int attributeIdsOfTwelveIndex3 = 3;
    public static final int attributeIdsOfFortyTwoIndex9 = 9;
    public static final int attributeIdsOfTwentyOneThirdIndex2 = 2;
    public static final int attributeIdsPairTwelfthIndex0 = 0;
    public static final int attributeIdsOfThirtyFourIndex17 = 17;
    /**
     * Selects attributeIdsOctetThird[7], 2130969300, the last of that eight-entry table. Together
     * with attributeIdsOctetThirdIndex0 through Index6 it covers every position.
     */
    public static final int attributeIdsOctetThirdIndex7 = 7;
    /**
     * Selects attributeIdsOfSixtyFive[51], 2130969399, which ends the run 2130969397 to 2130969399
     * starting at index 49.
     */
    public static final int attributeIdsOfSixtyFiveIndex51 = 51;

    /**
     * Holds 29 ids in ascending order, laid out in rows of 8, 8, 8 and 5. Entries are read by
     * position, so inserting or removing one shifts every later entry and changes what any caller
     * indexing this table gets.
     */
    public static final int[] attributeIdsPrimary = {
            2130968644, 2130968651, 2130968652, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855,
            2130968856, 2130968894, 2130968911, 2130968912, 2130968957, 2130969061, 2130969068, 2130969074,
            2130969075, 2130969079, 2130969098, 2130969119, 2130969240, 2130969356, 2130969404, 2130969412,
            2130969413, 2130969515, 2130969519, 2130969649, 2130969662
    };
    /**
     * One-entry table holding 16842931, the same id that opens attributeIdsOfThirtyFour,
     * attributeIdsSeptetThird and attributeIdsQuadSixth. Because final fixes only the reference, a
     * write to its slot is seen by every reader of this field.
     */
    public static final int[] attributeIdsSingleBool = {
            16842931
    };
    /**
     * One-entry table holding 16843071, which is also attributeIdsOfThirteen[0] and
     * attributeIdsOfSixtyFive[3].
     */
    public static final int[] attributeIdsSingleFlag = {
            16843071
    };
    /**
     * Zero-length table. A loop over it runs no times, and any index, 0 included, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attributeIdsEmpty = {
    };
    /**
     * Six ids, five of which also occur in attributeIdsPrimary: 2130968644, 2130968651,
     * 2130969061, 2130969519 and 2130969662. The remaining one, 2130968788, is not in that table.
     * Shared ids sit at different positions; for example 2130969061 is index 3 here and index 13
     * in attributeIdsPrimary.
     */
    public static final int[] attributeIdsSecondary = {
            2130968644, 2130968651, 2130968788, 2130969061, 2130969519, 2130969662
    };
    public static final int[] attributeIdsPair = {
            2130968979, 2130969104
    };
    public static final int[] attributeIdsOctet = {
            16842994, 2130968708, 2130968709, 2130969229, 2130969230, 2130969352, 2130969469, 2130969471
    };
    /**
     * Holds the same six ids in the same order as attributeIdsSextetSeventh, but as a separate
     * array object. Comparing the two fields with == gives false, while Arrays.equals reports them
     * equal.
     */
    public static final int[] attributeIdsSextet = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Two ids. The one at position 1, 16843161, is also the only entry of attributeIdsSingleNinth
     * and the first entry of attributeIdsQuad.
     */
    public static final int[] attributeIdsCompact = {
            16842960, 16843161
    };
    public static final int[] attributeIdsQuad = {
            16843161, 16843849, 16843850, 16843851
    };
    public static final int[] attributeIdsOctetLarge = {
            16842964, 16843919, 16844096, 2130968957, 2130968980, 2130969219, 2130969220, 2130969504
    };
    public static final int[] attributeIdsQuartet = {
            2130969498, 2130969499, 2130969501, 2130969502
    };
    public static final int[] attributeIdsTrio = {
            2130969215, 2130969216, 2130969217
    };
    public static final int[] attributeIdsQuadSecond = {
            16843033, 2130969489, 2130969647, 2130969648
    };
    public static final int[] attributeIdsQuadThird = {
            16843074, 2130969643, 2130969644, 2130969645
    };
    public static final int[] attributeIdsSeptet = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Holds 22 entries in ascending order: 16842804 at position 0, then ids from 2130968638 upward
     * to 2130969617 at position 21. Four of its last six ids, 2130969040, 2130969049, 2130969560
     * and 2130969617, are also the last four of attributeIdsOfSixteen.
     */
    public static final int[] attributeIdsOfTwentyTwo = {
            16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968925, 2130968927,
            2130968929, 2130968931, 2130968935, 2130968936, 2130968938, 2130968940, 2130968961, 2130969009,
            2130969040, 2130969049, 2130969145, 2130969222, 2130969560, 2130969617
    };
    /**
     * Largest table in this group, held in ascending order from 16842839 upward. Entries are read
     * by position, so any insertion before an existing entry moves that entry and every later one
     * up by one index.
     */
    public static final int[] attributeIdsLarge = {
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968614, 2130968618, 2130968619, 2130968620, 2130968621, 2130968637,
            2130968683, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968711, 2130968712,
            2130968737, 2130968746, 2130968801, 2130968802, 2130968803, 2130968805, 2130968806, 2130968807,
            2130968808, 2130968825, 2130968827, 2130968838, 2130968866, 2130968908, 2130968909, 2130968910,
            2130968914, 2130968919, 2130968945, 2130968946, 2130968954, 2130968955, 2130968956, 2130969074,
            2130969092, 2130969225, 2130969226, 2130969227, 2130969228, 2130969231, 2130969232, 2130969233,
            2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969381, 2130969382,
            2130969383, 2130969403, 2130969405, 2130969420, 2130969422, 2130969423, 2130969424, 2130969447,
            2130969448, 2130969449, 2130969450, 2130969481, 2130969482, 2130969526, 2130969583, 2130969585,
            2130969586, 2130969587, 2130969589, 2130969590, 2130969591, 2130969592, 2130969604, 2130969605,
            2130969664, 2130969665, 2130969667, 2130969668, 2130969700, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723
    };
    /**
     * Twelve ids in ascending order. The position constants attributeIdsOfTwelveIndex0 through
     * Index11 together cover every slot from 0 to 11, so adding or removing an entry here means
     * renumbering the matching constants.
     */
    public static final int[] attributeIdsOfTwelve = {
            2130968645, 2130968655, 2130968656, 2130968658, 2130968659, 2130968660, 2130969076, 2130969077,
            2130969302, 2130969362, 2130969698, 2130969699
    };
    /**
     * Nine ids. attributeIdsNonetIndex8 reads the last of them, 2130969681.
     */
    public static final int[] attributeIdsNonet = {
            16843065, 2130969066, 2130969099, 2130969313, 2130969462, 2130969464, 2130969676, 2130969679,
            2130969681
    };
    public static final int[] attributeIdsOfTwelveSecond = {
            2130968653, 2130968957, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969069,
            2130969355, 2130969374, 2130969376, 2130969377
    };
    public static final int[] attributeIdsPairSecond = {
            16843072, 2130969113
    };
    /**
     * Holds 19 entries: three ids at positions 0 to 2 (16843039, 16843040 and 16843840), then 16
     * larger ids. Position 17 is 2130969454 and position 18 is 2130969457.
     */
    public static final int[] attributeIdsOfNineteen = {
            16843039, 16843040, 16843840, 2130968653, 2130968667, 2130968668, 2130968669, 2130968670,
            2130968671, 2130968673, 2130968674, 2130968675, 2130969056, 2130969374, 2130969376, 2130969377,
            2130969380, 2130969454, 2130969457
    };
    public static final int[] attributeIdsSingle = {
            2130968622
    };
    public static final int[] attributeIdsOfThirteen = {
            16843071, 16843072, 2130968715, 2130968716, 2130968717, 2130968719, 2130968720, 2130968721,
            2130968857, 2130968858, 2130968860, 2130968861, 2130968863
    };
    /**
     * Holds 42 entries, laid out 9, 8, 8, 8, 8 and 1 per row; those counts are the ones to use
     * when tracing a position constant. Index 41 is the lone final entry, 2130969623.
     */
    public static final int[] attributeIdsOfFortyTwo = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968740, 2130968741,
            2130968744, 2130968745, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753,
            2130968754, 2130968755, 2130968756, 2130968757, 2130968762, 2130968763, 2130968764, 2130968766,
            2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968971,
            2130969067, 2130969080, 2130969084, 2130969435, 2130969454, 2130969457, 2130969466, 2130969606,
            2130969623
    };
    public static final int[] attributeIdsSeptetSecond = {
            2130968739, 2130968758, 2130968759, 2130968760, 2130969451, 2130969472, 2130969473
    };
    public static final int[] attributeIdsTrioSecond = {
            2130969100, 2130969102, 2130969103
    };
    public static final int[] attributeIdsPairThird = {
            2130968777, 2130968780
    };
    public static final int[] attributeIdsTrioThird = {
            2130968778, 2130969289, 2130969452
    };
    public static final int[] attributeIdsOfTwentyThree = {
            2130968792, 2130968793, 2130968794, 2130968864, 2130968982, 2130968983, 2130968984, 2130968985,
            2130968986, 2130968987, 2130968988, 2130968989, 2130968996, 2130969051, 2130969305, 2130969442,
            2130969444, 2130969505, 2130969649, 2130969651, 2130969652, 2130969659, 2130969663
    };
    public static final int[] attributeIdsPairFourth = {
            2130969153, 2130969154
    };
    public static final int[] attributeIdsQuintet = {
            16843173, 16843551, 16844359, 2130968623, 2130969141
    };
    public static final int[] attributeIdsQuadFourth = {
            16843015, 2130968706, 2130968713, 2130968714
    };
    /**
     * Shares its first 13 entries, positions 0 to 12, with attributeIdsLargeFourth, after which
     * the two diverge: position 13 is 16843551 here but 16843189 there. So an index taken from one
     * of these tables does not carry over to the other past position 12.
     */
    public static final int[] attributeIdsLargeSecond = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968627,
            2130968662, 2130968663, 2130968664, 2130968733, 2130968846, 2130968847, 2130968923, 2130969020,
            2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
            2130969029, 2130969030, 2130969031, 2130969032, 2130969034, 2130969035, 2130969036, 2130969037,
            2130969038, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
            2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969213, 2130969218, 2130969346, 2130969347, 2130969389, 2130969396, 2130969401, 2130969414,
            2130969415, 2130969416, 2130969684, 2130969686, 2130969688, 2130969705
    };
    /**
     * Also opens with 16842948, like attributeIdsLargeSecond, but its position 1 is 16842965
     * rather than 16842960. From there the two tables' positions no longer line up.
     */
    public static final int[] attributeIdsLargeThird = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968662, 2130968663, 2130968664,
            2130968733, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968843, 2130968846,
            2130968847, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026,
            2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969034, 2130969035,
            2130969036, 2130969037, 2130969038, 2130969147, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
            2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969213, 2130969214, 2130969218
    };
    public static final int[] attributeIdsPairFifth = {
            2130968849, 2130969400
    };
    /**
     * Matches attributeIdsLargeSecond up to position 12, then has 16843189 and 16843190 at
     * positions 13 and 14. This pushes 16843551 to position 15, two places later than in
     * attributeIdsLargeSecond.
     */
    public static final int[] attributeIdsLargeFourth = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968626, 2130968627, 2130968662, 2130968663, 2130968664, 2130968733, 2130968842, 2130968846,
            2130968847, 2130968907, 2130968923, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
            2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032,
            2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969213, 2130969218, 2130969346, 2130969347, 2130969389, 2130969396,
            2130969401, 2130969416, 2130969686, 2130969688
    };
    public static final int[] attributeIdsPairSixth = {
            2130969140, 2130969503
    };
    public static final int[] attributeIdsSeptetThird = {
            16842931, 2130969150, 2130969151, 2130969152, 2130969201, 2130969211, 2130969212
    };
    public static final int[] attributeIdsOfEleven = {
            2130968635, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968895,
            2130968896, 2130968897, 2130969311
    };
    public static final int[] attributeIdsOctetSecond = {
            2130968633, 2130968634, 2130968661, 2130968800, 2130968932, 2130969055, 2130969480, 2130969631
    };
    /**
     * One-entry table holding 2130968957. That id recurs in many tables at different positions,
     * such as attributeIdsPrimary[12], attributeIdsOfThirtyFour[8] and attributeIdsOctetThird[6],
     * so each table needs its own position for it.
     */
    public static final int[] attributeIdsSingleSecond = {
            2130968957
    };
    public static final int[] attributeIdsSextetSecond = {
            2130968791, 2130968957, 2130968990, 2130969067, 2130969466, 2130969470
    };
    public static final int[] attributeIdsPairSeventh = {
            2130968665, 2130968666
    };
    /**
     * Holds 17 entries in rows of 8, 8 and 1, ascending from 16842766 at position 0 to 2130969695
     * at position 16.
     */
    public static final int[] attributeIdsOfSeventeen = {
            16842766, 2130968653, 2130968654, 2130968681, 2130968957, 2130968971, 2130969002, 2130969003,
            2130969067, 2130969078, 2130969304, 2130969410, 2130969435, 2130969454, 2130969457, 2130969466,
            2130969695
    };
    public static final int[] attributeIdsSingleThird = {
            2130968665
    };
    public static final int[] attributeIdsPairEighth = {
            2130969130, 2130969223
    };
    public static final int[] attributeIdsSeptetFourth = {
            2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047
    };
    public static final int[] attributeIdsOfTen = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969039, 2130969048, 2130969049, 2130969050,
            2130969693
    };
    public static final int[] attributeIdsTrioFourth = {
            16843017, 16843264, 2130969052
    };
    public static final int[] attributeIdsOfTwelveThird = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };
    public static final int[] attributeIdsPairNinth = {
            16843173, 16844052
    };
    public static final int[] attributeIdsOfFourteen = {
            2130968625, 2130968677, 2130968700, 2130968865, 2130968885, 2130969093, 2130969094, 2130969095,
            2130969096, 2130969372, 2130969437, 2130969438, 2130969439, 2130969707
    };
    public static final int[] attributeIdsQuadFifth = {
            2130969374, 2130969376, 2130969377, 2130969380
    };
    public static final int[] attributeIdsOfNineteenSecond = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968887, 2130969053, 2130969346, 2130969348, 2130969684, 2130969686,
            2130969688
    };
    /**
     * Agrees with attributeIdsOfTwentyOneSecond at positions 0 to 15. At position 16 it holds
     * 2130969709 where that table holds 2130969708, and each later entry here is one id higher
     * than the entry at the same position there.
     */
    public static final int[] attributeIdsOfTwentyOne = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968887, 2130969053, 2130969346, 2130969348, 2130969686, 2130969688, 2130969709,
            2130969710, 2130969711, 2130969712, 2130969713
    };
    public static final int[] attributeIdsOfTwelveFourth = {
            2130968887, 2130968923, 2130969053, 2130969138, 2130969348, 2130969389, 2130969391, 2130969392,
            2130969393, 2130969394, 2130969474, 2130969686
    };
    /**
     * Ends with the run 2130969708 to 2130969712 at positions 16 to 20. attributeIdsOfTwentyOne
     * covers 2130969709 to 2130969713 at those same positions.
     */
    public static final int[] attributeIdsOfTwentyOneSecond = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968887, 2130969053, 2130969346, 2130969348, 2130969686, 2130969688, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712
    };
    public static final int[] attributeIdsOfThirteenSecond = {
            2130969053, 2130969348, 2130969349, 2130969350, 2130969364, 2130969366, 2130969367, 2130969690,
            2130969691, 2130969692, 2130969702, 2130969703, 2130969704
    };
    public static final int[] attributeIdsLargeFifth = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968662, 2130968663, 2130968664, 2130968733, 2130968846, 2130968847, 2130969155, 2130969156,
            2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
            2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
            2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969213, 2130969218, 2130969303, 2130969307,
            2130969312, 2130969316
    };
    public static final int[] attributeIdsNonetSecond = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968912, 2130968917, 2130969308, 2130969465
    };
    public static final int[] attributeIdsQuadSixth = {
            16842931, 16842996, 16842997, 16843137
    };
    public static final int[] attributeIdsPairTenth = {
            2130969097, 2130969101
    };
    public static final int[] attributeIdsPairEleventh = {
            16843436, 16843437
    };
    public static final int[] attributeIdsQuadSeventh = {
            2130968646, 2130968647, 2130968648, 2130968649
    };
    public static final int[] attributeIdsSextetThird = {
            2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266
    };
    public static final int[] attributeIdsSingleFourth = {
            16843296
    };
    /**
     * Holds 21 entries in rows of 9, 8 and 4, so index 20, the last, is 2130969507 and index 17,
     * the first of the final row, is 2130969454.
     */
    public static final int[] attributeIdsOfTwentyOneThird = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968653, 2130968654, 2130968873,
            2130968957, 2130969079, 2130969081, 2130969082, 2130969083, 2130969085, 2130969086, 2130969435,
            2130969454, 2130969457, 2130969506, 2130969507
    };
    public static final int[] attributeIdsTrioFifth = {
            2130968738, 2130969451, 2130969473
    };
    public static final int[] attributeIdsOfTenSecond = {
            16843277, 2130968898, 2130968899, 2130968900, 2130968901, 2130969361, 2130969421, 2130969724,
            2130969725, 2130969726
    };
    public static final int[] attributeIdsOfTenThird = {
            16843191, 16843192, 16843193, 16843194, 2130969111, 2130969123, 2130969124, 2130969131,
            2130969132, 2130969136
    };
    public static final int[] attributeIdsOfTwelveFifth = {
            16843237, 2130968718, 2130968740, 2130968742, 2130968743, 2130968744, 2130969435, 2130969454,
            2130969457, 2130969500, 2130969506, 2130969507
    };
    /**
     * Holds the same two ids, 2130968713 and 2130969696, as attributeIdsPairThirteenth, but as its
     * own array object.
     */
    public static final int[] attributeIdsPairTwelfth = {
            2130968713, 2130969696
    };
    public static final int[] attributeIdsQuadEighth = {
            2130968913, 2130968915, 2130968916, 2130968918
    };
    public static final int[] attributeIdsPairThirteenth = {
            2130968713, 2130969696
    };
    public static final int[] attributeIdsPairFourteenth = {
            2130969454, 2130969457
    };
    /**
     * Three ids; positions 1 and 2 match attributeIdsTrioSeventh, and position 0 differs.
     */
    public static final int[] attributeIdsTrioSixth = {
            16843958, 16844159, 2130969222
    };
    public static final int[] attributeIdsTrioSeventh = {
            16842804, 16844159, 2130969222
    };
    public static final int[] attributeIdsPairFifteenth = {
            2130968779, 2130969139
    };
    public static final int[] attributeIdsTrioEighth = {
            2130969355, 2130969516, 2130969650
    };
    public static final int[] attributeIdsSextetFourth = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] attributeIdsOfTwentyThreeSecond = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968624, 2130968850,
            2130969085, 2130969086, 2130969363, 2130969463, 2130969670
    };
    public static final int[] attributeIdsNonetThird = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969409, 2130969509
    };
    public static final int[] attributeIdsSextetFifth = {
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322
    };
    public static final int[] attributeIdsOfTenFourth = {
            2130968626, 2130968627, 2130968923, 2130969345, 2130969347, 2130969389, 2130969414, 2130969415,
            2130969416, 2130969686
    };
    public static final int[] attributeIdsPairSixteenth = {
            2130969365, 2130969368
    };
    public static final int[] attributeIdsSextetSixth = {
            2130968631, 2130968886, 2130969147, 2130969323, 2130969346, 2130969467
    };
    public static final int[] attributeIdsPairSeventeenth = {
            2130968902, 2130969148
    };
    public static final int[] attributeIdsTrioNinth = {
            2130969557, 2130969558, 2130969559
    };
    public static final int[] attributeIdsQuintetSecond = {
            16843093, 16843097, 16843173, 2130969260, 2130969454
    };
    public static final int[] attributeIdsOfFourteenSecond = {
            2130968653, 2130968957, 2130969109, 2130969110, 2130969115, 2130969116, 2130969120, 2130969121,
            2130969122, 2130969134, 2130969135, 2130969136, 2130969144, 2130969309
    };
    public static final int[] attributeIdsTrioTenth = {
            2130969060, 2130969118, 2130969310
    };
    /**
     * Holds 34 entries in rows of 8, so row r starts at index 8r; index 33, the last, is
     * 2130969671.
     */
    public static final int[] attributeIdsOfThirtyFour = {
            16842931, 16842964, 16842973, 16843039, 2130968685, 2130968915, 2130968916, 2130968943,
            2130968957, 2130969060, 2130969110, 2130969112, 2130969114, 2130969115, 2130969116, 2130969117,
            2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969133,
            2130969136, 2130969137, 2130969309, 2130969454, 2130969457, 2130969510, 2130969511, 2130969512,
            2130969513, 2130969671
    };
    public static final int[] attributeIdsPairEighteenth = {
            2130968776, 2130969556
    };
    public static final int[] attributeIdsOfNineteenThird = {
            2130968636, 2130968920, 2130968921, 2130968922, 2130969221, 2130969299, 2130969306, 2130969351,
            2130969359, 2130969370, 2130969436, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488,
            2130969672, 2130969673, 2130969674
    };
    public static final int[] attributeIdsTrioEleventh = {
            16843126, 16843465, 2130969371
    };
    public static final int[] attributeIdsSingleFifth = {
            2130969497
    };
    public static final int[] attributeIdsQuintetThird = {
            16842972, 16843551, 2130969189, 2130969346, 2130969705
    };
    public static final int[] attributeIdsSingleSixth = {
            2130969289
    };
    public static final int[] attributeIdsPairNineteenth = {
            2130969314, 2130969697
    };
    public static final int[] attributeIdsPairTwentieth = {
            2130969373, 2130969379
    };
    public static final int[] attributeIdsOfTwelveSixth = {
            16842948, 16842987, 16842993, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008,
            2130969149, 2130969434, 2130969479, 2130969490
    };
    public static final int[] attributeIdsSingleSeventh = {
            2130969105
    };
    public static final int[] attributeIdsSingleEighth = {
            2130968672
    };
    public static final int[] attributeIdsOfSeventeenSecond = {
            16842970, 16843039, 16843296, 16843364, 2130968781, 2130968841, 2130968903, 2130969057,
            2130969087, 2130969146, 2130969417, 2130969418, 2130969445, 2130969446, 2130969514, 2130969523,
            2130969706
    };
    public static final int[] attributeIdsOfTenFifth = {
            2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968874, 2130968875, 2130968876,
            2130968877, 2130968878
    };
    public static final int[] attributeIdsOfElevenSecond = {
            2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130969454,
            2130969457, 2130969506, 2130969507
    };
    /**
     * Holds 22 entries in rows of 9, 8 and 5. The id 2130969676 at position 18 also appears as
     * attributeIdsNonet[6], again showing that one id takes a different position per table.
     */
    public static final int[] attributeIdsOfTwentyTwoSecond = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969058, 2130969059, 2130969142, 2130969143,
            2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969640, 2130969641, 2130969642,
            2130969646, 2130969676, 2130969677, 2130969678, 2130969680
    };
    public static final int[] attributeIdsTrioTwelfth = {
            2130969476, 2130969477, 2130969478
    };
    public static final int[] attributeIdsOctetThird = {
            16843039, 2130968612, 2130968628, 2130968650, 2130968653, 2130968654, 2130968957, 2130969300
    };
    public static final int[] attributeIdsQuintetFourth = {
            16842930, 16843126, 16843131, 16843362, 2130969404
    };
    public static final int[] attributeIdsPairTwentyFirst = {
            16842960, 2130968848
    };
    /**
     * Same six ids in the same order as attributeIdsSextet, held in a separate array object.
     */
    public static final int[] attributeIdsSextetSeventh = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] attributeIdsSingleNinth = {
            16843161
    };
    public static final int[] attributeIdsSingleTenth = {
            2130968904
    };
    public static final int[] attributeIdsOfFourteenThird = {
            16843044, 16843045, 16843074, 2130969468, 2130969483, 2130969524, 2130969525, 2130969527,
            2130969637, 2130969638, 2130969639, 2130969675, 2130969682, 2130969683
    };
    public static final int[] attributeIdsSingleEleventh = {
            2130969696
    };
    public static final int[] attributeIdsTrioThirteenth = {
            16842754, 16842994, 16843087
    };
    /**
     * Holds 26 ascending ids. Positions 0 to 21 are the unbroken run 2130969528 to 2130969549, so
     * position n holds 2130969528 plus n there; after that the run has gaps.
     */
    public static final int[] attributeIdsOfTwentySix = {
            2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535,
            2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543,
            2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969551, 2130969553,
            2130969554, 2130969555
    };
    public static final int[] attributeIdsOfSixteen = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969040, 2130969049, 2130969560, 2130969617
    };
    public static final int[] attributeIdsSingleTwelfth = {
            2130969612
    };
    /**
     * Holds 65 entries in ascending order. Five ids lie below 2130968689, at positions 0 to 4, and
     * positions 55 and 56 hold 2130969454 and 2130969457.
     */
    public static final int[] attributeIdsOfSixtyFive = {
            16842766, 16842906, 16843039, 16843071, 16843088, 2130968689, 2130968690, 2130968691, 2130968692,
            2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968879,
            2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968963, 2130968964, 2130968965,
            2130968966, 2130968967, 2130968968, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976,
            2130968977, 2130968978, 2130968981, 2130969062, 2130969063, 2130969064, 2130969065, 2130969070,
            2130969071, 2130969072, 2130969073, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388,
            2130969397, 2130969398, 2130969399, 2130969406, 2130969407, 2130969408, 2130969454, 2130969457,
            2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969520, 2130969521, 2130969522
    };
    public static final int[] attributeIdsTrioFourteenth = {
            16842804, 2130968969, 2130968970
    };
    /**
     * Holds 30 entries. It shares the run 2130968851 to 2130968856 with attributeIdsPrimary, but
     * at positions 5 to 10 here versus 3 to 8 there.
     */
    public static final int[] attributeIdsOfThirty = {
            16842927, 16843072, 2130968707, 2130968789, 2130968790, 2130968851, 2130968852, 2130968853,
            2130968854, 2130968855, 2130968856, 2130969240, 2130969241, 2130969301, 2130969309, 2130969353,
            2130969354, 2130969404, 2130969515, 2130969517, 2130969518, 2130969649, 2130969653, 2130969654,
            2130969655, 2130969656, 2130969657, 2130969658, 2130969660, 2130969661
    };
    public static final int[] attributeIdsOctetFourth = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968653
    };
    /**
     * Twelve ids. The run 16843552 to 16843560 fills positions 0 to 8, so position n there holds
     * 16843552 plus n. Positions 9 to 11 hold 16843770, 16843840 and 2130969684.
     */
    public static final int[] attributeIdsOfTwelveSeventh = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969684
    };
    public static final int[] attributeIdsOfElevenThird = {
            16842960, 2130968643, 2130968844, 2130968845, 2130968947, 2130969148, 2130969343, 2130969389,
            2130969491, 2130969685, 2130969687
    };
    public static final int[] attributeIdsQuintetFifth = {
            2130968848, 2130969430, 2130969431, 2130969432, 2130969433
    };
    public static final int[] attributeIdsQuintetSixth = {
            16842752, 16842970, 2130969375, 2130969378, 2130969629
    };
    public static final int[] attributeIdsTrioFifteenth = {
            16842964, 2130968653, 2130968654
    };
    /**
     * One-entry table holding 16842948. That id also opens attributeIdsLargeSecond,
     * attributeIdsLargeThird, attributeIdsLargeFourth, attributeIdsLargeFifth and
     * attributeIdsOfTwelveSixth.
     */
    public static final int[] attributeIdsSingleThirteenth = {
            16842948
    };
    /**
     * Three ids. Its position 1, 16842994, is also attributeIdsOctet[0] and
     * attributeIdsTrioThirteenth[1], so the same id is read with index 0 in one table and index 1
     * in the others.
     */
    public static final int[] attributeIdsTrioSixteenth = {
            16842960, 16842994, 16842995
    };
}
