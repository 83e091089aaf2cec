/*
 * Holds one long for each integer from 1 to 612. Each value is computed once by passing that
 * integer to SpUnits.toSp, and is exposed both as a public static final field spN and as a
 * no-argument getter getSpN. The static initializer makes those 612 calls in ascending order when
 * the JVM first initializes the class. Because the fields are not compile-time constants, that
 * happens on the first read of any field or the first call of any getter. After that no field
 * changes, and each getter only returns its field, so the two access paths always agree. No member
 * takes a number as input, so the caller has to map a size chosen at run time to a member.
 */
package app.keys;

import units.SpUnits;

// Precomputed sp values for sizes 1 to 612, each with a getter.
public final class SpKeys {
   /**
    * Each field is a blank final: it has no initializer where it is declared and gets its only
    * value in the static block below. The compiler rejects the class if any of these fields is
    * left unassigned there or assigned twice. Declarations are sorted by the string form of their
    * names, not by number, so sp1 is followed by sp10, sp100 and so on. This order has no effect
    * on any value, because each field is set by its own separate assignment.
    */
   public static final long sp1;
   /**
    * sp10 comes right after sp1 because names are compared character by character. "sp1" is a
    * prefix of "sp10", and a prefix sorts before any longer name that starts with it. By the same
    * rule, sp100 to sp109 come before sp11.
    */
   public static final long sp10;
   /**
    * The value comes from a method call, so it is not a constant expression. Another class that
    * reads SpKeys.sp100 therefore compiles to a real field read, not an inlined number. That read
    * forces SpKeys to be initialized first and then sees the result of toSp(100).
    */
   public static final long sp100;
   public static final long sp101;
   public static final long sp102;
   public static final long sp103;
   public static final long sp104;
   public static final long sp105;
   public static final long sp106;
   public static final long sp107;
   public static final long sp108;
   public static final long sp109;
   /**
    * sp11 comes only after sp109. Comparing "sp109" with "sp11", the first three characters match,
    * and at the fourth character '0' sorts before '1'.
    */
   public static final long sp11;
   public static final long sp110;
   public static final long sp111;
   public static final long sp112;
   public static final long sp113;
   public static final long sp114;
   public static final long sp115;
   public static final long sp116;
   public static final long sp117;
   public static final long sp118;
   public static final long sp119;
   public static final long sp12;
   public static final long sp120;
   public static final long sp121;
   public static final long sp122;
   public static final long sp123;
   public static final long sp124;
   public static final long sp125;
   public static final long sp126;
   public static final long sp127;
   public static final long sp128;
   public static final long sp129;
   public static final long sp13;
   public static final long sp130;
   public static final long sp131;
   public static final long sp132;
   public static final long sp133;
   public static final long sp134;
   public static final long sp135;
   public static final long sp136;
   public static final long sp137;
   public static final long sp138;
   public static final long sp139;
   public static final long sp14;
   public static final long sp140;
   public static final long sp141;
   public static final long sp142;
   public static final long sp143;
   public static final long sp144;
   public static final long sp145;
   public static final long sp146;
   public static final long sp147;
   public static final long sp148;
   public static final long sp149;
   public static final long sp15;
   public static final long sp150;
   public static final long sp151;
   public static final long sp152;
   public static final long sp153;
   public static final long sp154;
   public static final long sp155;
   public static final long sp156;
   public static final long sp157;
   public static final long sp158;
   public static final long sp159;
   public static final long sp16;
   public static final long sp160;
   public static final long sp161;
   public static final long sp162;
   public static final long sp163;
   public static final long sp164;
   public static final long sp165;
   public static final long sp166;
   public static final long sp167;
   public static final long sp168;
   public static final long sp169;
   public static final long sp17;
   public static final long sp170;
   public static final long sp171;
   public static final long sp172;
   public static final long sp173;
   public static final long sp174;
   public static final long sp175;
   public static final long sp176;
   public static final long sp177;
   public static final long sp178;
   public static final long sp179;
   public static final long sp18;
   public static final long sp180;
   public static final long sp181;
   public static final long sp182;
   public static final long sp183;
   public static final long sp184;
   public static final long sp185;
   public static final long sp186;
   public static final long sp187;
   public static final long sp188;
   public static final long sp189;
   public static final long sp19;
   public static final long sp190;
   public static final long sp191;
   public static final long sp192;
   public static final long sp193;
   public static final long sp194;
   public static final long sp195;
   public static final long sp196;
   public static final long sp197;
   public static final long sp198;
   public static final long sp199;
   /**
    * sp2 appears only after every name that starts with sp1: sp1 itself, sp10 to sp19 and sp100 to
    * sp199. That is 1 + 10 + 100 = 111 names, so sp2 is the 112th declaration.
    */
   public static final long sp2;
   public static final long sp20;
   public static final long sp200;
   public static final long sp201;
   public static final long sp202;
   public static final long sp203;
   public static final long sp204;
   public static final long sp205;
   public static final long sp206;
   public static final long sp207;
   public static final long sp208;
   public static final long sp209;
   public static final long sp21;
   public static final long sp210;
   public static final long sp211;
   public static final long sp212;
   public static final long sp213;
   public static final long sp214;
   public static final long sp215;
   public static final long sp216;
   public static final long sp217;
   public static final long sp218;
   public static final long sp219;
   public static final long sp22;
   public static final long sp220;
   public static final long sp221;
   public static final long sp222;
   public static final long sp223;
   public static final long sp224;
   public static final long sp225;
   public static final long sp226;
   public static final long sp227;
   public static final long sp228;
   public static final long sp229;
   public static final long sp23;
   public static final long sp230;
   public static final long sp231;
   public static final long sp232;
   public static final long sp233;
   public static final long sp234;
   public static final long sp235;
   public static final long sp236;
   public static final long sp237;
   public static final long sp238;
   public static final long sp239;
   public static final long sp24;
   public static final long sp240;
   public static final long sp241;
   public static final long sp242;
   public static final long sp243;
   public static final long sp244;
   public static final long sp245;
   public static final long sp246;
   public static final long sp247;
   public static final long sp248;
   public static final long sp249;
   public static final long sp25;
   public static final long sp250;
   public static final long sp251;
   public static final long sp252;
   public static final long sp253;
   public static final long sp254;
   public static final long sp255;
   public static final long sp256;
   public static final long sp257;
   public static final long sp258;
   public static final long sp259;
   public static final long sp26;
   public static final long sp260;
   public static final long sp261;
   public static final long sp262;
   public static final long sp263;
   public static final long sp264;
   public static final long sp265;
   public static final long sp266;
   public static final long sp267;
   public static final long sp268;
   public static final long sp269;
   public static final long sp27;
   public static final long sp270;
   public static final long sp271;
   public static final long sp272;
   public static final long sp273;
   public static final long sp274;
   public static final long sp275;
   public static final long sp276;
   public static final long sp277;
   public static final long sp278;
   public static final long sp279;
   public static final long sp28;
   public static final long sp280;
   public static final long sp281;
   public static final long sp282;
   public static final long sp283;
   public static final long sp284;
   public static final long sp285;
   public static final long sp286;
   public static final long sp287;
   public static final long sp288;
   public static final long sp289;
   public static final long sp29;
   public static final long sp290;
   public static final long sp291;
   public static final long sp292;
   public static final long sp293;
   public static final long sp294;
   public static final long sp295;
   public static final long sp296;
   public static final long sp297;
   public static final long sp298;
   public static final long sp299;
   /**
    * Every leading digit from 1 to 5 owns a block of the same 111 names, so sp3 is the 112 + 111 =
    * 223rd declaration.
    */
   public static final long sp3;
   public static final long sp30;
   public static final long sp300;
   public static final long sp301;
   public static final long sp302;
   public static final long sp303;
   public static final long sp304;
   public static final long sp305;
   public static final long sp306;
   public static final long sp307;
   public static final long sp308;
   public static final long sp309;
   public static final long sp31;
   public static final long sp310;
   public static final long sp311;
   public static final long sp312;
   public static final long sp313;
   public static final long sp314;
   public static final long sp315;
   public static final long sp316;
   public static final long sp317;
   public static final long sp318;
   public static final long sp319;
   public static final long sp32;
   public static final long sp320;
   public static final long sp321;
   public static final long sp322;
   public static final long sp323;
   public static final long sp324;
   public static final long sp325;
   public static final long sp326;
   public static final long sp327;
   public static final long sp328;
   public static final long sp329;
   public static final long sp33;
   public static final long sp330;
   public static final long sp331;
   public static final long sp332;
   public static final long sp333;
   public static final long sp334;
   public static final long sp335;
   public static final long sp336;
   public static final long sp337;
   public static final long sp338;
   public static final long sp339;
   public static final long sp34;
   public static final long sp340;
   public static final long sp341;
   public static final long sp342;
   public static final long sp343;
   public static final long sp344;
   public static final long sp345;
   public static final long sp346;
   public static final long sp347;
   public static final long sp348;
   public static final long sp349;
   public static final long sp35;
   public static final long sp350;
   public static final long sp351;
   public static final long sp352;
   public static final long sp353;
   public static final long sp354;
   public static final long sp355;
   public static final long sp356;
   public static final long sp357;
   public static final long sp358;
   public static final long sp359;
   public static final long sp36;
   public static final long sp360;
   public static final long sp361;
   public static final long sp362;
   public static final long sp363;
   public static final long sp364;
   public static final long sp365;
   public static final long sp366;
   public static final long sp367;
   public static final long sp368;
   public static final long sp369;
   public static final long sp37;
   public static final long sp370;
   public static final long sp371;
   public static final long sp372;
   public static final long sp373;
   public static final long sp374;
   public static final long sp375;
   public static final long sp376;
   public static final long sp377;
   public static final long sp378;
   public static final long sp379;
   public static final long sp38;
   public static final long sp380;
   public static final long sp381;
   public static final long sp382;
   public static final long sp383;
   public static final long sp384;
   public static final long sp385;
   public static final long sp386;
   public static final long sp387;
   public static final long sp388;
   public static final long sp389;
   public static final long sp39;
   public static final long sp390;
   public static final long sp391;
   public static final long sp392;
   public static final long sp393;
   public static final long sp394;
   public static final long sp395;
   public static final long sp396;
   public static final long sp397;
   public static final long sp398;
   public static final long sp399;
   /**
    * With 111-name blocks, the declaration position of spD for D from 1 to 6 is 1 + 111 × (D − 1).
    * For D = 4 that gives 1 + 333 = 334, which is where sp4 sits.
    */
   public static final long sp4;
   public static final long sp40;
   public static final long sp400;
   public static final long sp401;
   public static final long sp402;
   public static final long sp403;
   public static final long sp404;
   public static final long sp405;
   public static final long sp406;
   public static final long sp407;
   public static final long sp408;
   public static final long sp409;
   public static final long sp41;
   public static final long sp410;
   public static final long sp411;
   public static final long sp412;
   public static final long sp413;
   public static final long sp414;
   public static final long sp415;
   public static final long sp416;
   public static final long sp417;
   public static final long sp418;
   public static final long sp419;
   public static final long sp42;
   public static final long sp420;
   public static final long sp421;
   public static final long sp422;
   public static final long sp423;
   public static final long sp424;
   public static final long sp425;
   public static final long sp426;
   public static final long sp427;
   public static final long sp428;
   public static final long sp429;
   public static final long sp43;
   public static final long sp430;
   public static final long sp431;
   public static final long sp432;
   public static final long sp433;
   public static final long sp434;
   public static final long sp435;
   public static final long sp436;
   public static final long sp437;
   public static final long sp438;
   public static final long sp439;
   public static final long sp44;
   public static final long sp440;
   public static final long sp441;
   public static final long sp442;
   public static final long sp443;
   public static final long sp444;
   public static final long sp445;
   public static final long sp446;
   public static final long sp447;
   public static final long sp448;
   public static final long sp449;
   public static final long sp45;
   public static final long sp450;
   public static final long sp451;
   public static final long sp452;
   public static final long sp453;
   public static final long sp454;
   public static final long sp455;
   public static final long sp456;
   public static final long sp457;
   public static final long sp458;
   public static final long sp459;
   public static final long sp46;
   public static final long sp460;
   public static final long sp461;
   public static final long sp462;
   public static final long sp463;
   public static final long sp464;
   public static final long sp465;
   public static final long sp466;
   public static final long sp467;
   public static final long sp468;
   public static final long sp469;
   public static final long sp47;
   public static final long sp470;
   public static final long sp471;
   public static final long sp472;
   public static final long sp473;
   public static final long sp474;
   public static final long sp475;
   public static final long sp476;
   public static final long sp477;
   public static final long sp478;
   public static final long sp479;
   public static final long sp48;
   public static final long sp480;
   public static final long sp481;
   public static final long sp482;
   public static final long sp483;
   public static final long sp484;
   public static final long sp485;
   public static final long sp486;
   public static final long sp487;
   public static final long sp488;
   public static final long sp489;
   public static final long sp49;
   public static final long sp490;
   public static final long sp491;
   public static final long sp492;
   public static final long sp493;
   public static final long sp494;
   public static final long sp495;
   public static final long sp496;
   public static final long sp497;
   public static final long sp498;
   public static final long sp499;
   /**
    * Code outside the package can read sp5 directly or through getSp5. Neither path can write to
    * it, because assigning a final field anywhere outside this class's static initializer does not
    * compile.
    */
   public static final long sp5;
   public static final long sp50;
   public static final long sp500;
   public static final long sp501;
   public static final long sp502;
   public static final long sp503;
   public static final long sp504;
   public static final long sp505;
   public static final long sp506;
   public static final long sp507;
   public static final long sp508;
   public static final long sp509;
   public static final long sp51;
   public static final long sp510;
   public static final long sp511;
   public static final long sp512;
   public static final long sp513;
   public static final long sp514;
   public static final long sp515;
   public static final long sp516;
   public static final long sp517;
   public static final long sp518;
   public static final long sp519;
   public static final long sp52;
   public static final long sp520;
   public static final long sp521;
   public static final long sp522;
   public static final long sp523;
   public static final long sp524;
   public static final long sp525;
   public static final long sp526;
   public static final long sp527;
   public static final long sp528;
   public static final long sp529;
   public static final long sp53;
   public static final long sp530;
   public static final long sp531;
   public static final long sp532;
   public static final long sp533;
   public static final long sp534;
   public static final long sp535;
   public static final long sp536;
   public static final long sp537;
   public static final long sp538;
   public static final long sp539;
   public static final long sp54;
   public static final long sp540;
   public static final long sp541;
   public static final long sp542;
   public static final long sp543;
   public static final long sp544;
   public static final long sp545;
   public static final long sp546;
   public static final long sp547;
   public static final long sp548;
   public static final long sp549;
   public static final long sp55;
   public static final long sp550;
   public static final long sp551;
   public static final long sp552;
   public static final long sp553;
   public static final long sp554;
   public static final long sp555;
   public static final long sp556;
   public static final long sp557;
   public static final long sp558;
   public static final long sp559;
   public static final long sp56;
   public static final long sp560;
   public static final long sp561;
   public static final long sp562;
   public static final long sp563;
   public static final long sp564;
   public static final long sp565;
   public static final long sp566;
   public static final long sp567;
   public static final long sp568;
   public static final long sp569;
   public static final long sp57;
   public static final long sp570;
   public static final long sp571;
   public static final long sp572;
   public static final long sp573;
   public static final long sp574;
   public static final long sp575;
   public static final long sp576;
   public static final long sp577;
   public static final long sp578;
   public static final long sp579;
   public static final long sp58;
   public static final long sp580;
   public static final long sp581;
   public static final long sp582;
   public static final long sp583;
   public static final long sp584;
   public static final long sp585;
   public static final long sp586;
   public static final long sp587;
   public static final long sp588;
   public static final long sp589;
   public static final long sp59;
   public static final long sp590;
   public static final long sp591;
   public static final long sp592;
   public static final long sp593;
   public static final long sp594;
   public static final long sp595;
   public static final long sp596;
   public static final long sp597;
   public static final long sp598;
   public static final long sp599;
   /**
    * The sp6 block is shorter than the ones before it. It holds sp6, sp60 to sp69, and only sp600
    * to sp612, 24 names in all, because the range stops at 612.
    */
   public static final long sp6;
   public static final long sp60;
   public static final long sp600;
   public static final long sp601;
   public static final long sp602;
   public static final long sp603;
   public static final long sp604;
   public static final long sp605;
   public static final long sp606;
   public static final long sp607;
   public static final long sp608;
   public static final long sp609;
   public static final long sp61;
   public static final long sp610;
   public static final long sp611;
   /**
    * sp612 is the largest size here. There is no member for 0, for negative sizes or for anything
    * above 612.
    */
   public static final long sp612;
   /**
    * sp62 sorts after sp612 because at the fourth character '2' is greater than '1'. An added
    * sp613 would go just above this line to keep the sorted order.
    */
   public static final long sp62;
   public static final long sp63;
   public static final long sp64;
   public static final long sp65;
   public static final long sp66;
   public static final long sp67;
   public static final long sp68;
   public static final long sp69;
   /**
    * No three-digit size starts with 7, 8 or 9, so from here on each block has 11 names: spD and
    * spD0 to spD9. That puts sp7 at declaration 556 + 24 = 580, sp8 at 591 and sp9 at 602.
    */
   public static final long sp7;
   public static final long sp70;
   public static final long sp71;
   public static final long sp72;
   public static final long sp73;
   public static final long sp74;
   public static final long sp75;
   public static final long sp76;
   public static final long sp77;
   public static final long sp78;
   public static final long sp79;
   public static final long sp8;
   public static final long sp80;
   public static final long sp81;
   public static final long sp82;
   public static final long sp83;
   public static final long sp84;
   public static final long sp85;
   public static final long sp86;
   public static final long sp87;
   public static final long sp88;
   public static final long sp89;
   public static final long sp9;
   public static final long sp90;
   public static final long sp91;
   public static final long sp92;
   public static final long sp93;
   public static final long sp94;
   public static final long sp95;
   public static final long sp96;
   public static final long sp97;
   public static final long sp98;
   /**
    * sp99 is declared last but is not the largest size. The 612 declarations match the 612 sizes
    * from 1 to 612, one field per size.
    */
   public static final long sp99;

   static {
      // The calls run once, during class initialization, in the order 1, 2, 3 up to 612, whatever
      // the sorted order of the declarations above. Any side effect of SpUnits.toSp therefore
      // happens in ascending order of size. Each result is stored without a cast, so toSp must
      // return a type that converts to long by assignment alone, such as int, long or their boxed
      // forms. A float or double result would not compile here.
      sp1 = SpUnits.toSp(1);
      // While this block runs, any field not yet assigned still reads as 0 in the thread doing the
      // initialization. Code reached from SpUnits.toSp that read SpKeys fields, directly or
      // through a getter, would get 0 for the size being computed and every larger one. Other
      // threads block until initialization ends instead of seeing those zeros.
      sp2 = SpUnits.toSp(2);
      sp3 = SpUnits.toSp(3);
      sp4 = SpUnits.toSp(4);
      sp5 = SpUnits.toSp(5);
      sp6 = SpUnits.toSp(6);
      sp7 = SpUnits.toSp(7);
      sp8 = SpUnits.toSp(8);
      sp9 = SpUnits.toSp(9);
      // Every field's number matches the argument passed to toSp, and the getter carries the same
      // number. The value for size 10 is therefore always sp10 or getSp10(), holding what toSp(10)
      // returned.
      sp10 = SpUnits.toSp(10);
      sp11 = SpUnits.toSp(11);
      sp12 = SpUnits.toSp(12);
      sp13 = SpUnits.toSp(13);
      sp14 = SpUnits.toSp(14);
      sp15 = SpUnits.toSp(15);
      sp16 = SpUnits.toSp(16);
      sp17 = SpUnits.toSp(17);
      sp18 = SpUnits.toSp(18);
      sp19 = SpUnits.toSp(19);
      sp20 = SpUnits.toSp(20);
      sp21 = SpUnits.toSp(21);
      sp22 = SpUnits.toSp(22);
      sp23 = SpUnits.toSp(23);
      sp24 = SpUnits.toSp(24);
      sp25 = SpUnits.toSp(25);
      sp26 = SpUnits.toSp(26);
      sp27 = SpUnits.toSp(27);
      sp28 = SpUnits.toSp(28);
      sp29 = SpUnits.toSp(29);
      sp30 = SpUnits.toSp(30);
      sp31 = SpUnits.toSp(31);
      sp32 = SpUnits.toSp(32);
      sp33 = SpUnits.toSp(33);
      sp34 = SpUnits.toSp(34);
      sp35 = SpUnits.toSp(35);
      sp36 = SpUnits.toSp(36);
      sp37 = SpUnits.toSp(37);
      sp38 = SpUnits.toSp(38);
      sp39 = SpUnits.toSp(39);
      sp40 = SpUnits.toSp(40);
      sp41 = SpUnits.toSp(41);
      sp42 = SpUnits.toSp(42);
      sp43 = SpUnits.toSp(43);
      sp44 = SpUnits.toSp(44);
      sp45 = SpUnits.toSp(45);
      sp46 = SpUnits.toSp(46);
      sp47 = SpUnits.toSp(47);
      sp48 = SpUnits.toSp(48);
      sp49 = SpUnits.toSp(49);
      sp50 = SpUnits.toSp(50);
      sp51 = SpUnits.toSp(51);
      sp52 = SpUnits.toSp(52);
      sp53 = SpUnits.toSp(53);
      sp54 = SpUnits.toSp(54);
      sp55 = SpUnits.toSp(55);
      sp56 = SpUnits.toSp(56);
      sp57 = SpUnits.toSp(57);
      sp58 = SpUnits.toSp(58);
      sp59 = SpUnits.toSp(59);
      sp60 = SpUnits.toSp(60);
      sp61 = SpUnits.toSp(61);
      sp62 = SpUnits.toSp(62);
      sp63 = SpUnits.toSp(63);
      sp64 = SpUnits.toSp(64);
      sp65 = SpUnits.toSp(65);
      sp66 = SpUnits.toSp(66);
      sp67 = SpUnits.toSp(67);
      sp68 = SpUnits.toSp(68);
      sp69 = SpUnits.toSp(69);
      sp70 = SpUnits.toSp(70);
      sp71 = SpUnits.toSp(71);
      sp72 = SpUnits.toSp(72);
      sp73 = SpUnits.toSp(73);
      sp74 = SpUnits.toSp(74);
      sp75 = SpUnits.toSp(75);
      sp76 = SpUnits.toSp(76);
      sp77 = SpUnits.toSp(77);
      sp78 = SpUnits.toSp(78);
      sp79 = SpUnits.toSp(79);
      sp80 = SpUnits.toSp(80);
      sp81 = SpUnits.toSp(81);
      sp82 = SpUnits.toSp(82);
      sp83 = SpUnits.toSp(83);
      sp84 = SpUnits.toSp(84);
      sp85 = SpUnits.toSp(85);
      sp86 = SpUnits.toSp(86);
      sp87 = SpUnits.toSp(87);
      sp88 = SpUnits.toSp(88);
      sp89 = SpUnits.toSp(89);
      sp90 = SpUnits.toSp(90);
      sp91 = SpUnits.toSp(91);
      sp92 = SpUnits.toSp(92);
      sp93 = SpUnits.toSp(93);
      sp94 = SpUnits.toSp(94);
      sp95 = SpUnits.toSp(95);
      sp96 = SpUnits.toSp(96);
      sp97 = SpUnits.toSp(97);
      sp98 = SpUnits.toSp(98);
      sp99 = SpUnits.toSp(99);
      // Suppose toSp(100) threw. sp1 to sp99 would already hold their values, but the class would
      // be marked as failed and no caller could read any of them. The first access would get
      // ExceptionInInitializerError, and every later access in the same class loader would get
      // NoClassDefFoundError.
      sp100 = SpUnits.toSp(100);
      sp101 = SpUnits.toSp(101);
      sp102 = SpUnits.toSp(102);
      sp103 = SpUnits.toSp(103);
      sp104 = SpUnits.toSp(104);
      sp105 = SpUnits.toSp(105);
      sp106 = SpUnits.toSp(106);
      sp107 = SpUnits.toSp(107);
      sp108 = SpUnits.toSp(108);
      sp109 = SpUnits.toSp(109);
      sp110 = SpUnits.toSp(110);
      sp111 = SpUnits.toSp(111);
      sp112 = SpUnits.toSp(112);
      sp113 = SpUnits.toSp(113);
      sp114 = SpUnits.toSp(114);
      sp115 = SpUnits.toSp(115);
      sp116 = SpUnits.toSp(116);
      sp117 = SpUnits.toSp(117);
      sp118 = SpUnits.toSp(118);
      sp119 = SpUnits.toSp(119);
      sp120 = SpUnits.toSp(120);
      sp121 = SpUnits.toSp(121);
      sp122 = SpUnits.toSp(122);
      sp123 = SpUnits.toSp(123);
      sp124 = SpUnits.toSp(124);
      sp125 = SpUnits.toSp(125);
      sp126 = SpUnits.toSp(126);
      sp127 = SpUnits.toSp(127);
      sp128 = SpUnits.toSp(128);
      sp129 = SpUnits.toSp(129);
      sp130 = SpUnits.toSp(130);
      sp131 = SpUnits.toSp(131);
      sp132 = SpUnits.toSp(132);
      sp133 = SpUnits.toSp(133);
      sp134 = SpUnits.toSp(134);
      sp135 = SpUnits.toSp(135);
      sp136 = SpUnits.toSp(136);
      sp137 = SpUnits.toSp(137);
      sp138 = SpUnits.toSp(138);
      sp139 = SpUnits.toSp(139);
      sp140 = SpUnits.toSp(140);
      sp141 = SpUnits.toSp(141);
      sp142 = SpUnits.toSp(142);
      sp143 = SpUnits.toSp(143);
      sp144 = SpUnits.toSp(144);
      sp145 = SpUnits.toSp(145);
      sp146 = SpUnits.toSp(146);
      sp147 = SpUnits.toSp(147);
      sp148 = SpUnits.toSp(148);
      sp149 = SpUnits.toSp(149);
      sp150 = SpUnits.toSp(150);
      sp151 = SpUnits.toSp(151);
      sp152 = SpUnits.toSp(152);
      sp153 = SpUnits.toSp(153);
      sp154 = SpUnits.toSp(154);
      sp155 = SpUnits.toSp(155);
      sp156 = SpUnits.toSp(156);
      sp157 = SpUnits.toSp(157);
      sp158 = SpUnits.toSp(158);
      sp159 = SpUnits.toSp(159);
      sp160 = SpUnits.toSp(160);
      sp161 = SpUnits.toSp(161);
      sp162 = SpUnits.toSp(162);
      sp163 = SpUnits.toSp(163);
      sp164 = SpUnits.toSp(164);
      sp165 = SpUnits.toSp(165);
      sp166 = SpUnits.toSp(166);
      sp167 = SpUnits.toSp(167);
      sp168 = SpUnits.toSp(168);
      sp169 = SpUnits.toSp(169);
      sp170 = SpUnits.toSp(170);
      sp171 = SpUnits.toSp(171);
      sp172 = SpUnits.toSp(172);
      sp173 = SpUnits.toSp(173);
      sp174 = SpUnits.toSp(174);
      sp175 = SpUnits.toSp(175);
      sp176 = SpUnits.toSp(176);
      sp177 = SpUnits.toSp(177);
      sp178 = SpUnits.toSp(178);
      sp179 = SpUnits.toSp(179);
      sp180 = SpUnits.toSp(180);
      sp181 = SpUnits.toSp(181);
      sp182 = SpUnits.toSp(182);
      sp183 = SpUnits.toSp(183);
      sp184 = SpUnits.toSp(184);
      sp185 = SpUnits.toSp(185);
      sp186 = SpUnits.toSp(186);
      sp187 = SpUnits.toSp(187);
      sp188 = SpUnits.toSp(188);
      sp189 = SpUnits.toSp(189);
      sp190 = SpUnits.toSp(190);
      sp191 = SpUnits.toSp(191);
      sp192 = SpUnits.toSp(192);
      sp193 = SpUnits.toSp(193);
      sp194 = SpUnits.toSp(194);
      sp195 = SpUnits.toSp(195);
      sp196 = SpUnits.toSp(196);
      sp197 = SpUnits.toSp(197);
      sp198 = SpUnits.toSp(198);
      sp199 = SpUnits.toSp(199);
      sp200 = SpUnits.toSp(200);
      sp201 = SpUnits.toSp(201);
      sp202 = SpUnits.toSp(202);
      sp203 = SpUnits.toSp(203);
      sp204 = SpUnits.toSp(204);
      sp205 = SpUnits.toSp(205);
      sp206 = SpUnits.toSp(206);
      sp207 = SpUnits.toSp(207);
      sp208 = SpUnits.toSp(208);
      sp209 = SpUnits.toSp(209);
      sp210 = SpUnits.toSp(210);
      sp211 = SpUnits.toSp(211);
      sp212 = SpUnits.toSp(212);
      sp213 = SpUnits.toSp(213);
      sp214 = SpUnits.toSp(214);
      sp215 = SpUnits.toSp(215);
      sp216 = SpUnits.toSp(216);
      sp217 = SpUnits.toSp(217);
      sp218 = SpUnits.toSp(218);
      sp219 = SpUnits.toSp(219);
      sp220 = SpUnits.toSp(220);
      sp221 = SpUnits.toSp(221);
      sp222 = SpUnits.toSp(222);
      sp223 = SpUnits.toSp(223);
      sp224 = SpUnits.toSp(224);
      sp225 = SpUnits.toSp(225);
      sp226 = SpUnits.toSp(226);
      sp227 = SpUnits.toSp(227);
      sp228 = SpUnits.toSp(228);
      sp229 = SpUnits.toSp(229);
      sp230 = SpUnits.toSp(230);
      sp231 = SpUnits.toSp(231);
      sp232 = SpUnits.toSp(232);
      sp233 = SpUnits.toSp(233);
      sp234 = SpUnits.toSp(234);
      sp235 = SpUnits.toSp(235);
      sp236 = SpUnits.toSp(236);
      sp237 = SpUnits.toSp(237);
      sp238 = SpUnits.toSp(238);
      sp239 = SpUnits.toSp(239);
      sp240 = SpUnits.toSp(240);
      sp241 = SpUnits.toSp(241);
      sp242 = SpUnits.toSp(242);
      sp243 = SpUnits.toSp(243);
      sp244 = SpUnits.toSp(244);
      sp245 = SpUnits.toSp(245);
      sp246 = SpUnits.toSp(246);
      sp247 = SpUnits.toSp(247);
      sp248 = SpUnits.toSp(248);
      sp249 = SpUnits.toSp(249);
      sp250 = SpUnits.toSp(250);
      sp251 = SpUnits.toSp(251);
      sp252 = SpUnits.toSp(252);
      sp253 = SpUnits.toSp(253);
      sp254 = SpUnits.toSp(254);
      sp255 = SpUnits.toSp(255);
      sp256 = SpUnits.toSp(256);
      sp257 = SpUnits.toSp(257);
      sp258 = SpUnits.toSp(258);
      sp259 = SpUnits.toSp(259);
      sp260 = SpUnits.toSp(260);
      sp261 = SpUnits.toSp(261);
      sp262 = SpUnits.toSp(262);
      sp263 = SpUnits.toSp(263);
      sp264 = SpUnits.toSp(264);
      sp265 = SpUnits.toSp(265);
      sp266 = SpUnits.toSp(266);
      sp267 = SpUnits.toSp(267);
      sp268 = SpUnits.toSp(268);
      sp269 = SpUnits.toSp(269);
      sp270 = SpUnits.toSp(270);
      sp271 = SpUnits.toSp(271);
      sp272 = SpUnits.toSp(272);
      sp273 = SpUnits.toSp(273);
      sp274 = SpUnits.toSp(274);
      sp275 = SpUnits.toSp(275);
      sp276 = SpUnits.toSp(276);
      sp277 = SpUnits.toSp(277);
      sp278 = SpUnits.toSp(278);
      sp279 = SpUnits.toSp(279);
      sp280 = SpUnits.toSp(280);
      sp281 = SpUnits.toSp(281);
      sp282 = SpUnits.toSp(282);
      sp283 = SpUnits.toSp(283);
      sp284 = SpUnits.toSp(284);
      sp285 = SpUnits.toSp(285);
      sp286 = SpUnits.toSp(286);
      sp287 = SpUnits.toSp(287);
      sp288 = SpUnits.toSp(288);
      sp289 = SpUnits.toSp(289);
      sp290 = SpUnits.toSp(290);
      sp291 = SpUnits.toSp(291);
      sp292 = SpUnits.toSp(292);
      sp293 = SpUnits.toSp(293);
      sp294 = SpUnits.toSp(294);
      sp295 = SpUnits.toSp(295);
      sp296 = SpUnits.toSp(296);
      sp297 = SpUnits.toSp(297);
      sp298 = SpUnits.toSp(298);
      sp299 = SpUnits.toSp(299);
      // The arguments are int literals. If toSp's parameter is long, float or double, Java widens
      // each literal implicitly, and if it is Integer the literal is boxed. Each line keeps
      // compiling under any of those parameter types.
      sp300 = SpUnits.toSp(300);
      sp301 = SpUnits.toSp(301);
      sp302 = SpUnits.toSp(302);
      sp303 = SpUnits.toSp(303);
      sp304 = SpUnits.toSp(304);
      sp305 = SpUnits.toSp(305);
      sp306 = SpUnits.toSp(306);
      sp307 = SpUnits.toSp(307);
      sp308 = SpUnits.toSp(308);
      sp309 = SpUnits.toSp(309);
      sp310 = SpUnits.toSp(310);
      sp311 = SpUnits.toSp(311);
      sp312 = SpUnits.toSp(312);
      sp313 = SpUnits.toSp(313);
      sp314 = SpUnits.toSp(314);
      sp315 = SpUnits.toSp(315);
      sp316 = SpUnits.toSp(316);
      sp317 = SpUnits.toSp(317);
      sp318 = SpUnits.toSp(318);
      sp319 = SpUnits.toSp(319);
      sp320 = SpUnits.toSp(320);
      sp321 = SpUnits.toSp(321);
      sp322 = SpUnits.toSp(322);
      sp323 = SpUnits.toSp(323);
      sp324 = SpUnits.toSp(324);
      sp325 = SpUnits.toSp(325);
      sp326 = SpUnits.toSp(326);
      sp327 = SpUnits.toSp(327);
      sp328 = SpUnits.toSp(328);
      sp329 = SpUnits.toSp(329);
      sp330 = SpUnits.toSp(330);
      sp331 = SpUnits.toSp(331);
      sp332 = SpUnits.toSp(332);
      sp333 = SpUnits.toSp(333);
      sp334 = SpUnits.toSp(334);
      sp335 = SpUnits.toSp(335);
      sp336 = SpUnits.toSp(336);
      sp337 = SpUnits.toSp(337);
      sp338 = SpUnits.toSp(338);
      sp339 = SpUnits.toSp(339);
      sp340 = SpUnits.toSp(340);
      sp341 = SpUnits.toSp(341);
      sp342 = SpUnits.toSp(342);
      sp343 = SpUnits.toSp(343);
      sp344 = SpUnits.toSp(344);
      sp345 = SpUnits.toSp(345);
      sp346 = SpUnits.toSp(346);
      sp347 = SpUnits.toSp(347);
      sp348 = SpUnits.toSp(348);
      sp349 = SpUnits.toSp(349);
      sp350 = SpUnits.toSp(350);
      sp351 = SpUnits.toSp(351);
      sp352 = SpUnits.toSp(352);
      sp353 = SpUnits.toSp(353);
      sp354 = SpUnits.toSp(354);
      sp355 = SpUnits.toSp(355);
      sp356 = SpUnits.toSp(356);
      sp357 = SpUnits.toSp(357);
      sp358 = SpUnits.toSp(358);
      sp359 = SpUnits.toSp(359);
      sp360 = SpUnits.toSp(360);
      sp361 = SpUnits.toSp(361);
      sp362 = SpUnits.toSp(362);
      sp363 = SpUnits.toSp(363);
      sp364 = SpUnits.toSp(364);
      sp365 = SpUnits.toSp(365);
      sp366 = SpUnits.toSp(366);
      sp367 = SpUnits.toSp(367);
      sp368 = SpUnits.toSp(368);
      sp369 = SpUnits.toSp(369);
      sp370 = SpUnits.toSp(370);
      sp371 = SpUnits.toSp(371);
      sp372 = SpUnits.toSp(372);
      sp373 = SpUnits.toSp(373);
      sp374 = SpUnits.toSp(374);
      sp375 = SpUnits.toSp(375);
      sp376 = SpUnits.toSp(376);
      sp377 = SpUnits.toSp(377);
      sp378 = SpUnits.toSp(378);
      sp379 = SpUnits.toSp(379);
      sp380 = SpUnits.toSp(380);
      sp381 = SpUnits.toSp(381);
      sp382 = SpUnits.toSp(382);
      sp383 = SpUnits.toSp(383);
      sp384 = SpUnits.toSp(384);
      sp385 = SpUnits.toSp(385);
      sp386 = SpUnits.toSp(386);
      sp387 = SpUnits.toSp(387);
      sp388 = SpUnits.toSp(388);
      sp389 = SpUnits.toSp(389);
      sp390 = SpUnits.toSp(390);
      sp391 = SpUnits.toSp(391);
      sp392 = SpUnits.toSp(392);
      sp393 = SpUnits.toSp(393);
      sp394 = SpUnits.toSp(394);
      sp395 = SpUnits.toSp(395);
      sp396 = SpUnits.toSp(396);
      sp397 = SpUnits.toSp(397);
      sp398 = SpUnits.toSp(398);
      sp399 = SpUnits.toSp(399);
      sp400 = SpUnits.toSp(400);
      sp401 = SpUnits.toSp(401);
      sp402 = SpUnits.toSp(402);
      sp403 = SpUnits.toSp(403);
      sp404 = SpUnits.toSp(404);
      sp405 = SpUnits.toSp(405);
      sp406 = SpUnits.toSp(406);
      sp407 = SpUnits.toSp(407);
      sp408 = SpUnits.toSp(408);
      sp409 = SpUnits.toSp(409);
      sp410 = SpUnits.toSp(410);
      sp411 = SpUnits.toSp(411);
      sp412 = SpUnits.toSp(412);
      sp413 = SpUnits.toSp(413);
      sp414 = SpUnits.toSp(414);
      sp415 = SpUnits.toSp(415);
      sp416 = SpUnits.toSp(416);
      sp417 = SpUnits.toSp(417);
      sp418 = SpUnits.toSp(418);
      sp419 = SpUnits.toSp(419);
      sp420 = SpUnits.toSp(420);
      sp421 = SpUnits.toSp(421);
      sp422 = SpUnits.toSp(422);
      sp423 = SpUnits.toSp(423);
      sp424 = SpUnits.toSp(424);
      sp425 = SpUnits.toSp(425);
      sp426 = SpUnits.toSp(426);
      sp427 = SpUnits.toSp(427);
      sp428 = SpUnits.toSp(428);
      sp429 = SpUnits.toSp(429);
      sp430 = SpUnits.toSp(430);
      sp431 = SpUnits.toSp(431);
      sp432 = SpUnits.toSp(432);
      sp433 = SpUnits.toSp(433);
      sp434 = SpUnits.toSp(434);
      sp435 = SpUnits.toSp(435);
      sp436 = SpUnits.toSp(436);
      sp437 = SpUnits.toSp(437);
      sp438 = SpUnits.toSp(438);
      sp439 = SpUnits.toSp(439);
      sp440 = SpUnits.toSp(440);
      sp441 = SpUnits.toSp(441);
      sp442 = SpUnits.toSp(442);
      sp443 = SpUnits.toSp(443);
      sp444 = SpUnits.toSp(444);
      sp445 = SpUnits.toSp(445);
      sp446 = SpUnits.toSp(446);
      sp447 = SpUnits.toSp(447);
      sp448 = SpUnits.toSp(448);
      sp449 = SpUnits.toSp(449);
      sp450 = SpUnits.toSp(450);
      sp451 = SpUnits.toSp(451);
      sp452 = SpUnits.toSp(452);
      sp453 = SpUnits.toSp(453);
      sp454 = SpUnits.toSp(454);
      sp455 = SpUnits.toSp(455);
      sp456 = SpUnits.toSp(456);
      sp457 = SpUnits.toSp(457);
      sp458 = SpUnits.toSp(458);
      sp459 = SpUnits.toSp(459);
      sp460 = SpUnits.toSp(460);
      sp461 = SpUnits.toSp(461);
      sp462 = SpUnits.toSp(462);
      sp463 = SpUnits.toSp(463);
      sp464 = SpUnits.toSp(464);
      sp465 = SpUnits.toSp(465);
      sp466 = SpUnits.toSp(466);
      sp467 = SpUnits.toSp(467);
      sp468 = SpUnits.toSp(468);
      sp469 = SpUnits.toSp(469);
      sp470 = SpUnits.toSp(470);
      sp471 = SpUnits.toSp(471);
      sp472 = SpUnits.toSp(472);
      sp473 = SpUnits.toSp(473);
      sp474 = SpUnits.toSp(474);
      sp475 = SpUnits.toSp(475);
      sp476 = SpUnits.toSp(476);
      sp477 = SpUnits.toSp(477);
      sp478 = SpUnits.toSp(478);
      sp479 = SpUnits.toSp(479);
      sp480 = SpUnits.toSp(480);
      sp481 = SpUnits.toSp(481);
      sp482 = SpUnits.toSp(482);
      sp483 = SpUnits.toSp(483);
      sp484 = SpUnits.toSp(484);
      sp485 = SpUnits.toSp(485);
      sp486 = SpUnits.toSp(486);
      sp487 = SpUnits.toSp(487);
      sp488 = SpUnits.toSp(488);
      sp489 = SpUnits.toSp(489);
      sp490 = SpUnits.toSp(490);
      sp491 = SpUnits.toSp(491);
      sp492 = SpUnits.toSp(492);
      sp493 = SpUnits.toSp(493);
      sp494 = SpUnits.toSp(494);
      sp495 = SpUnits.toSp(495);
      sp496 = SpUnits.toSp(496);
      sp497 = SpUnits.toSp(497);
      sp498 = SpUnits.toSp(498);
      sp499 = SpUnits.toSp(499);
      // The JVM synchronizes class initialization. If two threads touch SpKeys at the same time,
      // one runs all 612 calls and the other waits. toSp is therefore run for each size once per
      // class loader, not once per thread.
      sp500 = SpUnits.toSp(500);
      sp501 = SpUnits.toSp(501);
      sp502 = SpUnits.toSp(502);
      sp503 = SpUnits.toSp(503);
      sp504 = SpUnits.toSp(504);
      sp505 = SpUnits.toSp(505);
      sp506 = SpUnits.toSp(506);
      sp507 = SpUnits.toSp(507);
      sp508 = SpUnits.toSp(508);
      sp509 = SpUnits.toSp(509);
      sp510 = SpUnits.toSp(510);
      sp511 = SpUnits.toSp(511);
      sp512 = SpUnits.toSp(512);
      sp513 = SpUnits.toSp(513);
      sp514 = SpUnits.toSp(514);
      sp515 = SpUnits.toSp(515);
      sp516 = SpUnits.toSp(516);
      sp517 = SpUnits.toSp(517);
      sp518 = SpUnits.toSp(518);
      sp519 = SpUnits.toSp(519);
      sp520 = SpUnits.toSp(520);
      sp521 = SpUnits.toSp(521);
      sp522 = SpUnits.toSp(522);
      sp523 = SpUnits.toSp(523);
      sp524 = SpUnits.toSp(524);
      sp525 = SpUnits.toSp(525);
      sp526 = SpUnits.toSp(526);
      sp527 = SpUnits.toSp(527);
      sp528 = SpUnits.toSp(528);
      sp529 = SpUnits.toSp(529);
      sp530 = SpUnits.toSp(530);
      sp531 = SpUnits.toSp(531);
      sp532 = SpUnits.toSp(532);
      sp533 = SpUnits.toSp(533);
      sp534 = SpUnits.toSp(534);
      sp535 = SpUnits.toSp(535);
      sp536 = SpUnits.toSp(536);
      sp537 = SpUnits.toSp(537);
      sp538 = SpUnits.toSp(538);
      sp539 = SpUnits.toSp(539);
      sp540 = SpUnits.toSp(540);
      sp541 = SpUnits.toSp(541);
      sp542 = SpUnits.toSp(542);
      sp543 = SpUnits.toSp(543);
      sp544 = SpUnits.toSp(544);
      sp545 = SpUnits.toSp(545);
      sp546 = SpUnits.toSp(546);
      sp547 = SpUnits.toSp(547);
      sp548 = SpUnits.toSp(548);
      sp549 = SpUnits.toSp(549);
      sp550 = SpUnits.toSp(550);
      sp551 = SpUnits.toSp(551);
      sp552 = SpUnits.toSp(552);
      sp553 = SpUnits.toSp(553);
      sp554 = SpUnits.toSp(554);
      sp555 = SpUnits.toSp(555);
      sp556 = SpUnits.toSp(556);
      sp557 = SpUnits.toSp(557);
      sp558 = SpUnits.toSp(558);
      sp559 = SpUnits.toSp(559);
      sp560 = SpUnits.toSp(560);
      sp561 = SpUnits.toSp(561);
      sp562 = SpUnits.toSp(562);
      sp563 = SpUnits.toSp(563);
      sp564 = SpUnits.toSp(564);
      sp565 = SpUnits.toSp(565);
      sp566 = SpUnits.toSp(566);
      sp567 = SpUnits.toSp(567);
      sp568 = SpUnits.toSp(568);
      sp569 = SpUnits.toSp(569);
      sp570 = SpUnits.toSp(570);
      sp571 = SpUnits.toSp(571);
      sp572 = SpUnits.toSp(572);
      sp573 = SpUnits.toSp(573);
      sp574 = SpUnits.toSp(574);
      sp575 = SpUnits.toSp(575);
      sp576 = SpUnits.toSp(576);
      sp577 = SpUnits.toSp(577);
      sp578 = SpUnits.toSp(578);
      sp579 = SpUnits.toSp(579);
      sp580 = SpUnits.toSp(580);
      sp581 = SpUnits.toSp(581);
      sp582 = SpUnits.toSp(582);
      sp583 = SpUnits.toSp(583);
      sp584 = SpUnits.toSp(584);
      sp585 = SpUnits.toSp(585);
      sp586 = SpUnits.toSp(586);
      sp587 = SpUnits.toSp(587);
      sp588 = SpUnits.toSp(588);
      sp589 = SpUnits.toSp(589);
      sp590 = SpUnits.toSp(590);
      sp591 = SpUnits.toSp(591);
      sp592 = SpUnits.toSp(592);
      sp593 = SpUnits.toSp(593);
      sp594 = SpUnits.toSp(594);
      sp595 = SpUnits.toSp(595);
      sp596 = SpUnits.toSp(596);
      sp597 = SpUnits.toSp(597);
      sp598 = SpUnits.toSp(598);
      sp599 = SpUnits.toSp(599);
      sp600 = SpUnits.toSp(600);
      sp601 = SpUnits.toSp(601);
      sp602 = SpUnits.toSp(602);
      sp603 = SpUnits.toSp(603);
      sp604 = SpUnits.toSp(604);
      sp605 = SpUnits.toSp(605);
      sp606 = SpUnits.toSp(606);
      sp607 = SpUnits.toSp(607);
      sp608 = SpUnits.toSp(608);
      sp609 = SpUnits.toSp(609);
      sp610 = SpUnits.toSp(610);
      sp611 = SpUnits.toSp(611);
      // This is the last call. Adding size 613 takes three changes: a new blank final field, an
      // assignment here, and a getter. The compiler checks that the field and its assignment
      // match, but nothing checks that a getter exists.
      sp612 = SpUnits.toSp(612);
   }

   /**
    * Every getter is static, takes no arguments and returns a long, so a method reference such as
    * SpKeys::getSp1 can serve as a java.util.function.LongSupplier. If nothing has initialized
    * SpKeys yet, the first call to any getter does so, and that call bears the cost of all 612
    * toSp calls.
    */
   public static final long getSp1() {
      return sp1;
   }

   /**
    * Getters use the same string order as the fields, so getSp10 follows getSp1, and getSp2
    * appears only after getSp199.
    */
   public static final long getSp10() {
      return sp10;
   }

   /**
    * A long is returned by value. A caller can change its own copy of what getSp100 returns
    * without any effect on sp100 or on later calls.
    */
   public static final long getSp100() {
      return sp100;
   }

   public static final long getSp101() {
      return sp101;
   }

   public static final long getSp102() {
      return sp102;
   }

   public static final long getSp103() {
      return sp103;
   }

   public static final long getSp104() {
      return sp104;
   }

   public static final long getSp105() {
      return sp105;
   }

   public static final long getSp106() {
      return sp106;
   }

   public static final long getSp107() {
      return sp107;
   }

   public static final long getSp108() {
      return sp108;
   }

   public static final long getSp109() {
      return sp109;
   }

   public static final long getSp11() {
      return sp11;
   }

   public static final long getSp110() {
      return sp110;
   }

   public static final long getSp111() {
      return sp111;
   }

   public static final long getSp112() {
      return sp112;
   }

   public static final long getSp113() {
      return sp113;
   }

   public static final long getSp114() {
      return sp114;
   }

   public static final long getSp115() {
      return sp115;
   }

   public static final long getSp116() {
      return sp116;
   }

   public static final long getSp117() {
      return sp117;
   }

   public static final long getSp118() {
      return sp118;
   }

   public static final long getSp119() {
      return sp119;
   }

   /**
    * Getter names are "getSp" followed by the decimal size. A reflective lookup such as
    * SpKeys.class.getMethod("getSp" + n) finds a method only for n from 1 to 612 and throws
    * NoSuchMethodException for any other n.
    */
   public static final long getSp12() {
      return sp12;
   }

   public static final long getSp120() {
      return sp120;
   }

   public static final long getSp121() {
      return sp121;
   }

   public static final long getSp122() {
      return sp122;
   }

   public static final long getSp123() {
      return sp123;
   }

   public static final long getSp124() {
      return sp124;
   }

   public static final long getSp125() {
      return sp125;
   }

   public static final long getSp126() {
      return sp126;
   }

   public static final long getSp127() {
      return sp127;
   }

   public static final long getSp128() {
      return sp128;
   }

   public static final long getSp129() {
      return sp129;
   }

   public static final long getSp13() {
      return sp13;
   }

   public static final long getSp130() {
      return sp130;
   }

   public static final long getSp131() {
      return sp131;
   }

   public static final long getSp132() {
      return sp132;
   }

   public static final long getSp133() {
      return sp133;
   }

   public static final long getSp134() {
      return sp134;
   }

   public static final long getSp135() {
      return sp135;
   }

   public static final long getSp136() {
      return sp136;
   }

   public static final long getSp137() {
      return sp137;
   }

   public static final long getSp138() {
      return sp138;
   }

   public static final long getSp139() {
      return sp139;
   }

   public static final long getSp14() {
      return sp14;
   }

   public static final long getSp140() {
      return sp140;
   }

   public static final long getSp141() {
      return sp141;
   }

   public static final long getSp142() {
      return sp142;
   }

   public static final long getSp143() {
      return sp143;
   }

   public static final long getSp144() {
      return sp144;
   }

   public static final long getSp145() {
      return sp145;
   }

   public static final long getSp146() {
      return sp146;
   }

   public static final long getSp147() {
      return sp147;
   }

   public static final long getSp148() {
      return sp148;
   }

   public static final long getSp149() {
      return sp149;
   }

   public static final long getSp15() {
      return sp15;
   }

   public static final long getSp150() {
      return sp150;
   }

   public static final long getSp151() {
      return sp151;
   }

   public static final long getSp152() {
      return sp152;
   }

   public static final long getSp153() {
      return sp153;
   }

   public static final long getSp154() {
      return sp154;
   }

   public static final long getSp155() {
      return sp155;
   }

   public static final long getSp156() {
      return sp156;
   }

   public static final long getSp157() {
      return sp157;
   }

   public static final long getSp158() {
      return sp158;
   }

   public static final long getSp159() {
      return sp159;
   }

   public static final long getSp16() {
      return sp16;
   }

   public static final long getSp160() {
      return sp160;
   }

   public static final long getSp161() {
      return sp161;
   }

   public static final long getSp162() {
      return sp162;
   }

   public static final long getSp163() {
      return sp163;
   }

   public static final long getSp164() {
      return sp164;
   }

   public static final long getSp165() {
      return sp165;
   }

   public static final long getSp166() {
      return sp166;
   }

   public static final long getSp167() {
      return sp167;
   }

   public static final long getSp168() {
      return sp168;
   }

   public static final long getSp169() {
      return sp169;
   }

   public static final long getSp17() {
      return sp17;
   }

   public static final long getSp170() {
      return sp170;
   }

   public static final long getSp171() {
      return sp171;
   }

   public static final long getSp172() {
      return sp172;
   }

   public static final long getSp173() {
      return sp173;
   }

   public static final long getSp174() {
      return sp174;
   }

   public static final long getSp175() {
      return sp175;
   }

   public static final long getSp176() {
      return sp176;
   }

   public static final long getSp177() {
      return sp177;
   }

   public static final long getSp178() {
      return sp178;
   }

   public static final long getSp179() {
      return sp179;
   }

   public static final long getSp18() {
      return sp18;
   }

   public static final long getSp180() {
      return sp180;
   }

   public static final long getSp181() {
      return sp181;
   }

   public static final long getSp182() {
      return sp182;
   }

   public static final long getSp183() {
      return sp183;
   }

   public static final long getSp184() {
      return sp184;
   }

   public static final long getSp185() {
      return sp185;
   }

   public static final long getSp186() {
      return sp186;
   }

   public static final long getSp187() {
      return sp187;
   }

   public static final long getSp188() {
      return sp188;
   }

   public static final long getSp189() {
      return sp189;
   }

   public static final long getSp19() {
      return sp19;
   }

   public static final long getSp190() {
      return sp190;
   }

   public static final long getSp191() {
      return sp191;
   }

   public static final long getSp192() {
      return sp192;
   }

   public static final long getSp193() {
      return sp193;
   }

   public static final long getSp194() {
      return sp194;
   }

   public static final long getSp195() {
      return sp195;
   }

   public static final long getSp196() {
      return sp196;
   }

   public static final long getSp197() {
      return sp197;
   }

   public static final long getSp198() {
      return sp198;
   }

   public static final long getSp199() {
      return sp199;
   }

   /**
    * getSp2 is the 112th method for the same reason sp2 is the 112th field. The getter list
    * repeats the field list exactly, so the two can be read side by side to check that every field
    * has its getter.
    */
   public static final long getSp2() {
      return sp2;
   }

   public static final long getSp20() {
      return sp20;
   }

   public static final long getSp200() {
      return sp200;
   }

   public static final long getSp201() {
      return sp201;
   }

   public static final long getSp202() {
      return sp202;
   }

   public static final long getSp203() {
      return sp203;
   }

   public static final long getSp204() {
      return sp204;
   }

   public static final long getSp205() {
      return sp205;
   }

   public static final long getSp206() {
      return sp206;
   }

   public static final long getSp207() {
      return sp207;
   }

   public static final long getSp208() {
      return sp208;
   }

   public static final long getSp209() {
      return sp209;
   }

   public static final long getSp21() {
      return sp21;
   }

   public static final long getSp210() {
      return sp210;
   }

   public static final long getSp211() {
      return sp211;
   }

   public static final long getSp212() {
      return sp212;
   }

   public static final long getSp213() {
      return sp213;
   }

   public static final long getSp214() {
      return sp214;
   }

   public static final long getSp215() {
      return sp215;
   }

   public static final long getSp216() {
      return sp216;
   }

   public static final long getSp217() {
      return sp217;
   }

   public static final long getSp218() {
      return sp218;
   }

   public static final long getSp219() {
      return sp219;
   }

   public static final long getSp22() {
      return sp22;
   }

   public static final long getSp220() {
      return sp220;
   }

   public static final long getSp221() {
      return sp221;
   }

   public static final long getSp222() {
      return sp222;
   }

   public static final long getSp223() {
      return sp223;
   }

   public static final long getSp224() {
      return sp224;
   }

   public static final long getSp225() {
      return sp225;
   }

   public static final long getSp226() {
      return sp226;
   }

   public static final long getSp227() {
      return sp227;
   }

   public static final long getSp228() {
      return sp228;
   }

   public static final long getSp229() {
      return sp229;
   }

   public static final long getSp23() {
      return sp23;
   }

   public static final long getSp230() {
      return sp230;
   }

   public static final long getSp231() {
      return sp231;
   }

   public static final long getSp232() {
      return sp232;
   }

   public static final long getSp233() {
      return sp233;
   }

   public static final long getSp234() {
      return sp234;
   }

   public static final long getSp235() {
      return sp235;
   }

   public static final long getSp236() {
      return sp236;
   }

   public static final long getSp237() {
      return sp237;
   }

   public static final long getSp238() {
      return sp238;
   }

   public static final long getSp239() {
      return sp239;
   }

   public static final long getSp24() {
      return sp24;
   }

   public static final long getSp240() {
      return sp240;
   }

   public static final long getSp241() {
      return sp241;
   }

   public static final long getSp242() {
      return sp242;
   }

   public static final long getSp243() {
      return sp243;
   }

   public static final long getSp244() {
      return sp244;
   }

   public static final long getSp245() {
      return sp245;
   }

   public static final long getSp246() {
      return sp246;
   }

   public static final long getSp247() {
      return sp247;
   }

   public static final long getSp248() {
      return sp248;
   }

   public static final long getSp249() {
      return sp249;
   }

   public static final long getSp25() {
      return sp25;
   }

   public static final long getSp250() {
      return sp250;
   }

   public static final long getSp251() {
      return sp251;
   }

   public static final long getSp252() {
      return sp252;
   }

   public static final long getSp253() {
      return sp253;
   }

   public static final long getSp254() {
      return sp254;
   }

   public static final long getSp255() {
      return sp255;
   }

   public static final long getSp256() {
      return sp256;
   }

   public static final long getSp257() {
      return sp257;
   }

   public static final long getSp258() {
      return sp258;
   }

   public static final long getSp259() {
      return sp259;
   }

   public static final long getSp26() {
      return sp26;
   }

   public static final long getSp260() {
      return sp260;
   }

   public static final long getSp261() {
      return sp261;
   }

   public static final long getSp262() {
      return sp262;
   }

   public static final long getSp263() {
      return sp263;
   }

   public static final long getSp264() {
      return sp264;
   }

   public static final long getSp265() {
      return sp265;
   }

   public static final long getSp266() {
      return sp266;
   }

   public static final long getSp267() {
      return sp267;
   }

   public static final long getSp268() {
      return sp268;
   }

   public static final long getSp269() {
      return sp269;
   }

   public static final long getSp27() {
      return sp27;
   }

   public static final long getSp270() {
      return sp270;
   }

   public static final long getSp271() {
      return sp271;
   }

   public static final long getSp272() {
      return sp272;
   }

   public static final long getSp273() {
      return sp273;
   }

   public static final long getSp274() {
      return sp274;
   }

   public static final long getSp275() {
      return sp275;
   }

   public static final long getSp276() {
      return sp276;
   }

   public static final long getSp277() {
      return sp277;
   }

   public static final long getSp278() {
      return sp278;
   }

   public static final long getSp279() {
      return sp279;
   }

   public static final long getSp28() {
      return sp28;
   }

   public static final long getSp280() {
      return sp280;
   }

   public static final long getSp281() {
      return sp281;
   }

   public static final long getSp282() {
      return sp282;
   }

   public static final long getSp283() {
      return sp283;
   }

   public static final long getSp284() {
      return sp284;
   }

   public static final long getSp285() {
      return sp285;
   }

   public static final long getSp286() {
      return sp286;
   }

   public static final long getSp287() {
      return sp287;
   }

   public static final long getSp288() {
      return sp288;
   }

   public static final long getSp289() {
      return sp289;
   }

   public static final long getSp29() {
      return sp29;
   }

   public static final long getSp290() {
      return sp290;
   }

   public static final long getSp291() {
      return sp291;
   }

   public static final long getSp292() {
      return sp292;
   }

   public static final long getSp293() {
      return sp293;
   }

   public static final long getSp294() {
      return sp294;
   }

   public static final long getSp295() {
      return sp295;
   }

   public static final long getSp296() {
      return sp296;
   }

   public static final long getSp297() {
      return sp297;
   }

   public static final long getSp298() {
      return sp298;
   }

   public static final long getSp299() {
      return sp299;
   }

   /**
    * Reads and writes of an ordinary non-volatile long are not guaranteed to be atomic. Here the
    * field is final and set during class initialization, which completes before any other thread
    * can use the class, so this read cannot see a half-written value.
    */
   public static final long getSp3() {
      return sp3;
   }

   public static final long getSp30() {
      return sp30;
   }

   public static final long getSp300() {
      return sp300;
   }

   public static final long getSp301() {
      return sp301;
   }

   public static final long getSp302() {
      return sp302;
   }

   public static final long getSp303() {
      return sp303;
   }

   public static final long getSp304() {
      return sp304;
   }

   public static final long getSp305() {
      return sp305;
   }

   public static final long getSp306() {
      return sp306;
   }

   public static final long getSp307() {
      return sp307;
   }

   public static final long getSp308() {
      return sp308;
   }

   public static final long getSp309() {
      return sp309;
   }

   public static final long getSp31() {
      return sp31;
   }

   public static final long getSp310() {
      return sp310;
   }

   public static final long getSp311() {
      return sp311;
   }

   public static final long getSp312() {
      return sp312;
   }

   public static final long getSp313() {
      return sp313;
   }

   public static final long getSp314() {
      return sp314;
   }

   public static final long getSp315() {
      return sp315;
   }

   public static final long getSp316() {
      return sp316;
   }

   public static final long getSp317() {
      return sp317;
   }

   public static final long getSp318() {
      return sp318;
   }

   public static final long getSp319() {
      return sp319;
   }

   public static final long getSp32() {
      return sp32;
   }

   public static final long getSp320() {
      return sp320;
   }

   public static final long getSp321() {
      return sp321;
   }

   public static final long getSp322() {
      return sp322;
   }

   public static final long getSp323() {
      return sp323;
   }

   public static final long getSp324() {
      return sp324;
   }

   public static final long getSp325() {
      return sp325;
   }

   public static final long getSp326() {
      return sp326;
   }

   public static final long getSp327() {
      return sp327;
   }

   public static final long getSp328() {
      return sp328;
   }

   public static final long getSp329() {
      return sp329;
   }

   public static final long getSp33() {
      return sp33;
   }

   public static final long getSp330() {
      return sp330;
   }

   public static final long getSp331() {
      return sp331;
   }

   public static final long getSp332() {
      return sp332;
   }

   public static final long getSp333() {
      return sp333;
   }

   public static final long getSp334() {
      return sp334;
   }

   public static final long getSp335() {
      return sp335;
   }

   public static final long getSp336() {
      return sp336;
   }

   public static final long getSp337() {
      return sp337;
   }

   public static final long getSp338() {
      return sp338;
   }

   public static final long getSp339() {
      return sp339;
   }

   public static final long getSp34() {
      return sp34;
   }

   public static final long getSp340() {
      return sp340;
   }

   public static final long getSp341() {
      return sp341;
   }

   public static final long getSp342() {
      return sp342;
   }

   public static final long getSp343() {
      return sp343;
   }

   public static final long getSp344() {
      return sp344;
   }

   public static final long getSp345() {
      return sp345;
   }

   public static final long getSp346() {
      return sp346;
   }

   public static final long getSp347() {
      return sp347;
   }

   public static final long getSp348() {
      return sp348;
   }

   public static final long getSp349() {
      return sp349;
   }

   public static final long getSp35() {
      return sp35;
   }

   public static final long getSp350() {
      return sp350;
   }

   public static final long getSp351() {
      return sp351;
   }

   public static final long getSp352() {
      return sp352;
   }

   public static final long getSp353() {
      return sp353;
   }

   public static final long getSp354() {
      return sp354;
   }

   public static final long getSp355() {
      return sp355;
   }

   public static final long getSp356() {
      return sp356;
   }

   public static final long getSp357() {
      return sp357;
   }

   public static final long getSp358() {
      return sp358;
   }

   public static final long getSp359() {
      return sp359;
   }

   public static final long getSp36() {
      return sp36;
   }

   public static final long getSp360() {
      return sp360;
   }

   public static final long getSp361() {
      return sp361;
   }

   public static final long getSp362() {
      return sp362;
   }

   public static final long getSp363() {
      return sp363;
   }

   public static final long getSp364() {
      return sp364;
   }

   public static final long getSp365() {
      return sp365;
   }

   public static final long getSp366() {
      return sp366;
   }

   public static final long getSp367() {
      return sp367;
   }

   public static final long getSp368() {
      return sp368;
   }

   public static final long getSp369() {
      return sp369;
   }

   public static final long getSp37() {
      return sp37;
   }

   public static final long getSp370() {
      return sp370;
   }

   public static final long getSp371() {
      return sp371;
   }

   public static final long getSp372() {
      return sp372;
   }

   public static final long getSp373() {
      return sp373;
   }

   public static final long getSp374() {
      return sp374;
   }

   public static final long getSp375() {
      return sp375;
   }

   public static final long getSp376() {
      return sp376;
   }

   public static final long getSp377() {
      return sp377;
   }

   public static final long getSp378() {
      return sp378;
   }

   public static final long getSp379() {
      return sp379;
   }

   public static final long getSp38() {
      return sp38;
   }

   public static final long getSp380() {
      return sp380;
   }

   public static final long getSp381() {
      return sp381;
   }

   public static final long getSp382() {
      return sp382;
   }

   public static final long getSp383() {
      return sp383;
   }

   public static final long getSp384() {
      return sp384;
   }

   public static final long getSp385() {
      return sp385;
   }

   public static final long getSp386() {
      return sp386;
   }

   public static final long getSp387() {
      return sp387;
   }

   public static final long getSp388() {
      return sp388;
   }

   public static final long getSp389() {
      return sp389;
   }

   public static final long getSp39() {
      return sp39;
   }

   public static final long getSp390() {
      return sp390;
   }

   public static final long getSp391() {
      return sp391;
   }

   public static final long getSp392() {
      return sp392;
   }

   public static final long getSp393() {
      return sp393;
   }

   public static final long getSp394() {
      return sp394;
   }

   public static final long getSp395() {
      return sp395;
   }

   public static final long getSp396() {
      return sp396;
   }

   public static final long getSp397() {
      return sp397;
   }

   public static final long getSp398() {
      return sp398;
   }

   public static final long getSp399() {
      return sp399;
   }

   /**
    * The value is fixed when the class is initialized. A later call to SpUnits.toSp(4) is not
    * repeated here, so if toSp's result could change after startup, getSp4 would still return the
    * first one.
    */
   public static final long getSp4() {
      return sp4;
   }

   public static final long getSp40() {
      return sp40;
   }

   public static final long getSp400() {
      return sp400;
   }

   public static final long getSp401() {
      return sp401;
   }

   public static final long getSp402() {
      return sp402;
   }

   public static final long getSp403() {
      return sp403;
   }

   public static final long getSp404() {
      return sp404;
   }

   public static final long getSp405() {
      return sp405;
   }

   public static final long getSp406() {
      return sp406;
   }

   public static final long getSp407() {
      return sp407;
   }

   public static final long getSp408() {
      return sp408;
   }

   public static final long getSp409() {
      return sp409;
   }

   public static final long getSp41() {
      return sp41;
   }

   public static final long getSp410() {
      return sp410;
   }

   public static final long getSp411() {
      return sp411;
   }

   public static final long getSp412() {
      return sp412;
   }

   public static final long getSp413() {
      return sp413;
   }

   public static final long getSp414() {
      return sp414;
   }

   public static final long getSp415() {
      return sp415;
   }

   public static final long getSp416() {
      return sp416;
   }

   public static final long getSp417() {
      return sp417;
   }

   public static final long getSp418() {
      return sp418;
   }

   public static final long getSp419() {
      return sp419;
   }

   public static final long getSp42() {
      return sp42;
   }

   public static final long getSp420() {
      return sp420;
   }

   public static final long getSp421() {
      return sp421;
   }

   public static final long getSp422() {
      return sp422;
   }

   public static final long getSp423() {
      return sp423;
   }

   public static final long getSp424() {
      return sp424;
   }

   public static final long getSp425() {
      return sp425;
   }

   public static final long getSp426() {
      return sp426;
   }

   public static final long getSp427() {
      return sp427;
   }

   public static final long getSp428() {
      return sp428;
   }

   public static final long getSp429() {
      return sp429;
   }

   public static final long getSp43() {
      return sp43;
   }

   public static final long getSp430() {
      return sp430;
   }

   public static final long getSp431() {
      return sp431;
   }

   public static final long getSp432() {
      return sp432;
   }

   public static final long getSp433() {
      return sp433;
   }

   public static final long getSp434() {
      return sp434;
   }

   public static final long getSp435() {
      return sp435;
   }

   public static final long getSp436() {
      return sp436;
   }

   public static final long getSp437() {
      return sp437;
   }

   public static final long getSp438() {
      return sp438;
   }

   public static final long getSp439() {
      return sp439;
   }

   public static final long getSp44() {
      return sp44;
   }

   public static final long getSp440() {
      return sp440;
   }

   public static final long getSp441() {
      return sp441;
   }

   public static final long getSp442() {
      return sp442;
   }

   public static final long getSp443() {
      return sp443;
   }

   public static final long getSp444() {
      return sp444;
   }

   public static final long getSp445() {
      return sp445;
   }

   public static final long getSp446() {
      return sp446;
   }

   public static final long getSp447() {
      return sp447;
   }

   public static final long getSp448() {
      return sp448;
   }

   public static final long getSp449() {
      return sp449;
   }

   public static final long getSp45() {
      return sp45;
   }

   public static final long getSp450() {
      return sp450;
   }

   public static final long getSp451() {
      return sp451;
   }

   public static final long getSp452() {
      return sp452;
   }

   public static final long getSp453() {
      return sp453;
   }

   public static final long getSp454() {
      return sp454;
   }

   public static final long getSp455() {
      return sp455;
   }

   public static final long getSp456() {
      return sp456;
   }

   public static final long getSp457() {
      return sp457;
   }

   public static final long getSp458() {
      return sp458;
   }

   public static final long getSp459() {
      return sp459;
   }

   public static final long getSp46() {
      return sp46;
   }

   public static final long getSp460() {
      return sp460;
   }

   public static final long getSp461() {
      return sp461;
   }

   public static final long getSp462() {
      return sp462;
   }

   public static final long getSp463() {
      return sp463;
   }

   public static final long getSp464() {
      return sp464;
   }

   public static final long getSp465() {
      return sp465;
   }

   public static final long getSp466() {
      return sp466;
   }

   public static final long getSp467() {
      return sp467;
   }

   public static final long getSp468() {
      return sp468;
   }

   public static final long getSp469() {
      return sp469;
   }

   public static final long getSp47() {
      return sp47;
   }

   public static final long getSp470() {
      return sp470;
   }

   public static final long getSp471() {
      return sp471;
   }

   public static final long getSp472() {
      return sp472;
   }

   public static final long getSp473() {
      return sp473;
   }

   public static final long getSp474() {
      return sp474;
   }

   public static final long getSp475() {
      return sp475;
   }

   public static final long getSp476() {
      return sp476;
   }

   public static final long getSp477() {
      return sp477;
   }

   public static final long getSp478() {
      return sp478;
   }

   public static final long getSp479() {
      return sp479;
   }

   public static final long getSp48() {
      return sp48;
   }

   public static final long getSp480() {
      return sp480;
   }

   public static final long getSp481() {
      return sp481;
   }

   public static final long getSp482() {
      return sp482;
   }

   public static final long getSp483() {
      return sp483;
   }

   public static final long getSp484() {
      return sp484;
   }

   public static final long getSp485() {
      return sp485;
   }

   public static final long getSp486() {
      return sp486;
   }

   public static final long getSp487() {
      return sp487;
   }

   public static final long getSp488() {
      return sp488;
   }

   public static final long getSp489() {
      return sp489;
   }

   public static final long getSp49() {
      return sp49;
   }

   public static final long getSp490() {
      return sp490;
   }

   public static final long getSp491() {
      return sp491;
   }

   public static final long getSp492() {
      return sp492;
   }

   public static final long getSp493() {
      return sp493;
   }

   public static final long getSp494() {
      return sp494;
   }

   public static final long getSp495() {
      return sp495;
   }

   public static final long getSp496() {
      return sp496;
   }

   public static final long getSp497() {
      return sp497;
   }

   public static final long getSp498() {
      return sp498;
   }

   public static final long getSp499() {
      return sp499;
   }

   /**
    * The method is static, so a call is bound at compile time to SpKeys and needs no instance.
    * Because the class is final, no subclass can declare a static getSp5 that would hide this one.
    */
   public static final long getSp5() {
      return sp5;
   }

   public static final long getSp50() {
      return sp50;
   }

   public static final long getSp500() {
      return sp500;
   }

   public static final long getSp501() {
      return sp501;
   }

   public static final long getSp502() {
      return sp502;
   }

   public static final long getSp503() {
      return sp503;
   }

   public static final long getSp504() {
      return sp504;
   }

   public static final long getSp505() {
      return sp505;
   }

   public static final long getSp506() {
      return sp506;
   }

   public static final long getSp507() {
      return sp507;
   }

   public static final long getSp508() {
      return sp508;
   }

   public static final long getSp509() {
      return sp509;
   }

   public static final long getSp51() {
      return sp51;
   }

   public static final long getSp510() {
      return sp510;
   }

   public static final long getSp511() {
      return sp511;
   }

   public static final long getSp512() {
      return sp512;
   }

   public static final long getSp513() {
      return sp513;
   }

   public static final long getSp514() {
      return sp514;
   }

   public static final long getSp515() {
      return sp515;
   }

   public static final long getSp516() {
      return sp516;
   }

   public static final long getSp517() {
      return sp517;
   }

   public static final long getSp518() {
      return sp518;
   }

   public static final long getSp519() {
      return sp519;
   }

   public static final long getSp52() {
      return sp52;
   }

   public static final long getSp520() {
      return sp520;
   }

   public static final long getSp521() {
      return sp521;
   }

   public static final long getSp522() {
      return sp522;
   }

   public static final long getSp523() {
      return sp523;
   }

   public static final long getSp524() {
      return sp524;
   }

   public static final long getSp525() {
      return sp525;
   }

   public static final long getSp526() {
      return sp526;
   }

   public static final long getSp527() {
      return sp527;
   }

   public static final long getSp528() {
      return sp528;
   }

   public static final long getSp529() {
      return sp529;
   }

   public static final long getSp53() {
      return sp53;
   }

   public static final long getSp530() {
      return sp530;
   }

   public static final long getSp531() {
      return sp531;
   }

   public static final long getSp532() {
      return sp532;
   }

   public static final long getSp533() {
      return sp533;
   }

   public static final long getSp534() {
      return sp534;
   }

   public static final long getSp535() {
      return sp535;
   }

   public static final long getSp536() {
      return sp536;
   }

   public static final long getSp537() {
      return sp537;
   }

   public static final long getSp538() {
      return sp538;
   }

   public static final long getSp539() {
      return sp539;
   }

   public static final long getSp54() {
      return sp54;
   }

   public static final long getSp540() {
      return sp540;
   }

   public static final long getSp541() {
      return sp541;
   }

   public static final long getSp542() {
      return sp542;
   }

   public static final long getSp543() {
      return sp543;
   }

   public static final long getSp544() {
      return sp544;
   }

   public static final long getSp545() {
      return sp545;
   }

   public static final long getSp546() {
      return sp546;
   }

   public static final long getSp547() {
      return sp547;
   }

   public static final long getSp548() {
      return sp548;
   }

   public static final long getSp549() {
      return sp549;
   }

   public static final long getSp55() {
      return sp55;
   }

   public static final long getSp550() {
      return sp550;
   }

   public static final long getSp551() {
      return sp551;
   }

   public static final long getSp552() {
      return sp552;
   }

   public static final long getSp553() {
      return sp553;
   }

   public static final long getSp554() {
      return sp554;
   }

   public static final long getSp555() {
      return sp555;
   }

   public static final long getSp556() {
      return sp556;
   }

   public static final long getSp557() {
      return sp557;
   }

   public static final long getSp558() {
      return sp558;
   }

   public static final long getSp559() {
      return sp559;
   }

   public static final long getSp56() {
      return sp56;
   }

   public static final long getSp560() {
      return sp560;
   }

   public static final long getSp561() {
      return sp561;
   }

   public static final long getSp562() {
      return sp562;
   }

   public static final long getSp563() {
      return sp563;
   }

   public static final long getSp564() {
      return sp564;
   }

   public static final long getSp565() {
      return sp565;
   }

   public static final long getSp566() {
      return sp566;
   }

   public static final long getSp567() {
      return sp567;
   }

   public static final long getSp568() {
      return sp568;
   }

   public static final long getSp569() {
      return sp569;
   }

   public static final long getSp57() {
      return sp57;
   }

   public static final long getSp570() {
      return sp570;
   }

   public static final long getSp571() {
      return sp571;
   }

   public static final long getSp572() {
      return sp572;
   }

   public static final long getSp573() {
      return sp573;
   }

   public static final long getSp574() {
      return sp574;
   }

   public static final long getSp575() {
      return sp575;
   }

   public static final long getSp576() {
      return sp576;
   }

   public static final long getSp577() {
      return sp577;
   }

   public static final long getSp578() {
      return sp578;
   }

   public static final long getSp579() {
      return sp579;
   }

   public static final long getSp58() {
      return sp58;
   }

   public static final long getSp580() {
      return sp580;
   }

   public static final long getSp581() {
      return sp581;
   }

   public static final long getSp582() {
      return sp582;
   }

   public static final long getSp583() {
      return sp583;
   }

   public static final long getSp584() {
      return sp584;
   }

   public static final long getSp585() {
      return sp585;
   }

   public static final long getSp586() {
      return sp586;
   }

   public static final long getSp587() {
      return sp587;
   }

   public static final long getSp588() {
      return sp588;
   }

   public static final long getSp589() {
      return sp589;
   }

   public static final long getSp59() {
      return sp59;
   }

   public static final long getSp590() {
      return sp590;
   }

   public static final long getSp591() {
      return sp591;
   }

   public static final long getSp592() {
      return sp592;
   }

   public static final long getSp593() {
      return sp593;
   }

   public static final long getSp594() {
      return sp594;
   }

   public static final long getSp595() {
      return sp595;
   }

   public static final long getSp596() {
      return sp596;
   }

   public static final long getSp597() {
      return sp597;
   }

   public static final long getSp598() {
      return sp598;
   }

   public static final long getSp599() {
      return sp599;
   }

   /**
    * The class declares no constructor, so the compiler supplies a public no-argument one. An
    * instance has no state of its own, and getSp6 and every other getter are used without one.
    */
   public static final long getSp6() {
      return sp6;
   }

   public static final long getSp60() {
      return sp60;
   }

   /**
    * getSp600 to getSp612 are the only three-digit getters that start with 6. Together with getSp6
    * and getSp60 to getSp69 they make a block of 24 getters, matching the field block.
    */
   public static final long getSp600() {
      return sp600;
   }

   public static final long getSp601() {
      return sp601;
   }

   public static final long getSp602() {
      return sp602;
   }

   public static final long getSp603() {
      return sp603;
   }

   public static final long getSp604() {
      return sp604;
   }

   public static final long getSp605() {
      return sp605;
   }

   public static final long getSp606() {
      return sp606;
   }

   public static final long getSp607() {
      return sp607;
   }

   public static final long getSp608() {
      return sp608;
   }

   public static final long getSp609() {
      return sp609;
   }

   public static final long getSp61() {
      return sp61;
   }

   public static final long getSp610() {
      return sp610;
   }

   public static final long getSp611() {
      return sp611;
   }

   /**
    * This is the highest size served. A caller that picks a getter from a run-time size n has to
    * keep n between 1 and 612 inclusive, because no member falls back for other values.
    */
   public static final long getSp612() {
      return sp612;
   }

   /**
    * getSp62 follows getSp612 because at the fourth character '2' sorts after '1'. A getter for
    * 613 would go just above this one.
    */
   public static final long getSp62() {
      return sp62;
   }

   public static final long getSp63() {
      return sp63;
   }

   public static final long getSp64() {
      return sp64;
   }

   public static final long getSp65() {
      return sp65;
   }

   public static final long getSp66() {
      return sp66;
   }

   public static final long getSp67() {
      return sp67;
   }

   public static final long getSp68() {
      return sp68;
   }

   public static final long getSp69() {
      return sp69;
   }

   /**
    * From here to the end, getters come in groups of 11, as the fields do. getSp8 is 11 methods
    * after this one and getSp9 is 22 after it.
    */
   public static final long getSp7() {
      return sp7;
   }

   public static final long getSp70() {
      return sp70;
   }

   public static final long getSp71() {
      return sp71;
   }

   public static final long getSp72() {
      return sp72;
   }

   public static final long getSp73() {
      return sp73;
   }

   public static final long getSp74() {
      return sp74;
   }

   public static final long getSp75() {
      return sp75;
   }

   public static final long getSp76() {
      return sp76;
   }

   public static final long getSp77() {
      return sp77;
   }

   public static final long getSp78() {
      return sp78;
   }

   public static final long getSp79() {
      return sp79;
   }

   /**
    * Each getter body is a single field read, so sp8 and getSp8() always give the same number. The
    * getter adds no caching, clamping or recomputation.
    */
   public static final long getSp8() {
      return sp8;
   }

   public static final long getSp80() {
      return sp80;
   }

   public static final long getSp81() {
      return sp81;
   }

   public static final long getSp82() {
      return sp82;
   }

   public static final long getSp83() {
      return sp83;
   }

   public static final long getSp84() {
      return sp84;
   }

   public static final long getSp85() {
      return sp85;
   }

   public static final long getSp86() {
      return sp86;
   }

   public static final long getSp87() {
      return sp87;
   }

   public static final long getSp88() {
      return sp88;
   }

   public static final long getSp89() {
      return sp89;
   }

   /**
    * Sizes 9 and 90 to 99 form the last group of 11. getSp9 is the 602nd getter, as sp9 is the
    * 602nd field.
    */
   public static final long getSp9() {
      return sp9;
   }

   public static final long getSp90() {
      return sp90;
   }

   public static final long getSp91() {
      return sp91;
   }

   public static final long getSp92() {
      return sp92;
   }

   public static final long getSp93() {
      return sp93;
   }

   public static final long getSp94() {
      return sp94;
   }

   public static final long getSp95() {
      return sp95;
   }

   public static final long getSp96() {
      return sp96;
   }

   public static final long getSp97() {
      return sp97;
   }

   public static final long getSp98() {
      return sp98;
   }

   /**
    * This is the last method in the class. sp99 and getSp99 are each the 612th entry of their
    * lists, which is a quick check that the field list and the getter list are both complete and
    * aligned.
    */
   public static final long getSp99() {
      return sp99;
   }
}
