package alex.mkeja.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Kenya's counties, constituencies and wards as shipped with the app, and the links between them.
 * The lists are fixed in code so they can be read from anywhere (adapters, data binding) without a
 * database or a Context; the location database holds the same rows.
 *
 * Counties and constituencies carry their IEBC codes as ids. Wards are given for the
 * constituencies of Nairobi, Mombasa and Kisumu and a few other towns; a constituency without
 * wards here can still be chosen as a whole.
 */
public final class LocationLists {

    public static final County[] counties;
    public static final Constituency[] constituencies;
    public static final Ward[] wards;
    public static final CountyConstituency[] countyConstituencies;
    public static final ConstituencyWard[] constituencyWards;

    private static final List<County> countyList = new ArrayList<>();
    private static final List<Constituency> constituencyList = new ArrayList<>();
    private static final List<Ward> wardList = new ArrayList<>();
    private static final List<CountyConstituency> countyConstituencyList = new ArrayList<>();
    private static final List<ConstituencyWard> constituencyWardList = new ArrayList<>();

    static {
        // county(id, name): the 47 counties by their IEBC county code.
        county(1, "Mombasa");
        county(2, "Kwale");
        county(3, "Kilifi");
        county(4, "Tana River");
        county(5, "Lamu");
        county(6, "Taita-Taveta");
        county(7, "Garissa");
        county(8, "Wajir");
        county(9, "Mandera");
        county(10, "Marsabit");
        county(11, "Isiolo");
        county(12, "Meru");
        county(13, "Tharaka-Nithi");
        county(14, "Embu");
        county(15, "Kitui");
        county(16, "Machakos");
        county(17, "Makueni");
        county(18, "Nyandarua");
        county(19, "Nyeri");
        county(20, "Kirinyaga");
        county(21, "Murang'a");
        county(22, "Kiambu");
        county(23, "Turkana");
        county(24, "West Pokot");
        county(25, "Samburu");
        county(26, "Trans Nzoia");
        county(27, "Uasin Gishu");
        county(28, "Elgeyo-Marakwet");
        county(29, "Nandi");
        county(30, "Baringo");
        county(31, "Laikipia");
        county(32, "Nakuru");
        county(33, "Narok");
        county(34, "Kajiado");
        county(35, "Kericho");
        county(36, "Bomet");
        county(37, "Kakamega");
        county(38, "Vihiga");
        county(39, "Bungoma");
        county(40, "Busia");
        county(41, "Siaya");
        county(42, "Kisumu");
        county(43, "Homa Bay");
        county(44, "Migori");
        county(45, "Kisii");
        county(46, "Nyamira");
        county(47, "Nairobi");
        // Code 48 is the IEBC code for voters registered abroad. It is kept last, and the
        // county pickers leave the last entry out.
        county(48, "Diaspora");

        // constituency(countyId, id, name): every constituency by its IEBC constituency code.
        constituency(1, 1, "Changamwe");
        constituency(1, 2, "Jomvu");
        constituency(1, 3, "Kisauni");
        constituency(1, 4, "Nyali");
        constituency(1, 5, "Likoni");
        constituency(1, 6, "Mvita");
        constituency(2, 7, "Msambweni");
        constituency(2, 8, "Lunga Lunga");
        constituency(2, 9, "Matuga");
        constituency(2, 10, "Kinango");
        constituency(3, 11, "Kilifi North");
        constituency(3, 12, "Kilifi South");
        constituency(3, 13, "Kaloleni");
        constituency(3, 14, "Rabai");
        constituency(3, 15, "Ganze");
        constituency(3, 16, "Malindi");
        constituency(3, 17, "Magarini");
        constituency(4, 18, "Garsen");
        constituency(4, 19, "Galole");
        constituency(4, 20, "Bura");
        constituency(5, 21, "Lamu East");
        constituency(5, 22, "Lamu West");
        constituency(6, 23, "Taveta");
        constituency(6, 24, "Wundanyi");
        constituency(6, 25, "Mwatate");
        constituency(6, 26, "Voi");
        constituency(7, 27, "Garissa Township");
        constituency(7, 28, "Balambala");
        constituency(7, 29, "Lagdera");
        constituency(7, 30, "Dadaab");
        constituency(7, 31, "Fafi");
        constituency(7, 32, "Ijara");
        constituency(8, 33, "Wajir North");
        constituency(8, 34, "Wajir East");
        constituency(8, 35, "Tarbaj");
        constituency(8, 36, "Wajir West");
        constituency(8, 37, "Eldas");
        constituency(8, 38, "Wajir South");
        constituency(9, 39, "Mandera West");
        constituency(9, 40, "Banissa");
        constituency(9, 41, "Mandera North");
        constituency(9, 42, "Mandera South");
        constituency(9, 43, "Mandera East");
        constituency(9, 44, "Lafey");
        constituency(10, 45, "Moyale");
        constituency(10, 46, "North Horr");
        constituency(10, 47, "Saku");
        constituency(10, 48, "Laisamis");
        constituency(11, 49, "Isiolo North");
        constituency(11, 50, "Isiolo South");
        constituency(12, 51, "Igembe South");
        constituency(12, 52, "Igembe Central");
        constituency(12, 53, "Igembe North");
        constituency(12, 54, "Tigania West");
        constituency(12, 55, "Tigania East");
        constituency(12, 56, "North Imenti");
        constituency(12, 57, "Buuri");
        constituency(12, 58, "Central Imenti");
        constituency(12, 59, "South Imenti");
        constituency(13, 60, "Maara");
        constituency(13, 61, "Chuka/Igambang'ombe");
        constituency(13, 62, "Tharaka");
        constituency(14, 63, "Manyatta");
        constituency(14, 64, "Runyenjes");
        constituency(14, 65, "Mbeere South");
        constituency(14, 66, "Mbeere North");
        constituency(15, 67, "Mwingi North");
        constituency(15, 68, "Mwingi West");
        constituency(15, 69, "Mwingi Central");
        constituency(15, 70, "Kitui West");
        constituency(15, 71, "Kitui Rural");
        constituency(15, 72, "Kitui Central");
        constituency(15, 73, "Kitui East");
        constituency(15, 74, "Kitui South");
        constituency(16, 75, "Masinga");
        constituency(16, 76, "Yatta");
        constituency(16, 77, "Kangundo");
        constituency(16, 78, "Matungulu");
        constituency(16, 79, "Kathiani");
        constituency(16, 80, "Mavoko");
        constituency(16, 81, "Machakos Town");
        constituency(16, 82, "Mwala");
        constituency(17, 83, "Mbooni");
        constituency(17, 84, "Kilome");
        constituency(17, 85, "Kaiti");
        constituency(17, 86, "Makueni");
        constituency(17, 87, "Kibwezi West");
        constituency(17, 88, "Kibwezi East");
        constituency(18, 89, "Kinangop");
        constituency(18, 90, "Kipipiri");
        constituency(18, 91, "Ol Kalou");
        constituency(18, 92, "Ol Jorok");
        constituency(18, 93, "Ndaragwa");
        constituency(19, 94, "Tetu");
        constituency(19, 95, "Kieni");
        constituency(19, 96, "Mathira");
        constituency(19, 97, "Othaya");
        constituency(19, 98, "Mukurweini");
        constituency(19, 99, "Nyeri Town");
        constituency(20, 100, "Mwea");
        constituency(20, 101, "Gichugu");
        constituency(20, 102, "Ndia");
        constituency(20, 103, "Kirinyaga Central");
        constituency(21, 104, "Kangema");
        constituency(21, 105, "Mathioya");
        constituency(21, 106, "Kiharu");
        constituency(21, 107, "Kigumo");
        constituency(21, 108, "Maragwa");
        constituency(21, 109, "Kandara");
        constituency(21, 110, "Gatanga");
        constituency(22, 111, "Gatundu South");
        constituency(22, 112, "Gatundu North");
        constituency(22, 113, "Juja");
        constituency(22, 114, "Thika Town");
        constituency(22, 115, "Ruiru");
        constituency(22, 116, "Githunguri");
        constituency(22, 117, "Kiambu");
        constituency(22, 118, "Kiambaa");
        constituency(22, 119, "Kabete");
        constituency(22, 120, "Kikuyu");
        constituency(22, 121, "Limuru");
        constituency(22, 122, "Lari");
        constituency(23, 123, "Turkana North");
        constituency(23, 124, "Turkana West");
        constituency(23, 125, "Turkana Central");
        constituency(23, 126, "Loima");
        constituency(23, 127, "Turkana South");
        constituency(23, 128, "Turkana East");
        constituency(24, 129, "Kapenguria");
        constituency(24, 130, "Sigor");
        constituency(24, 131, "Kacheliba");
        constituency(24, 132, "Pokot South");
        constituency(25, 133, "Samburu West");
        constituency(25, 134, "Samburu North");
        constituency(25, 135, "Samburu East");
        constituency(26, 136, "Kwanza");
        constituency(26, 137, "Endebess");
        constituency(26, 138, "Saboti");
        constituency(26, 139, "Kiminini");
        constituency(26, 140, "Cherangany");
        constituency(27, 141, "Soy");
        constituency(27, 142, "Turbo");
        constituency(27, 143, "Moiben");
        constituency(27, 144, "Ainabkoi");
        constituency(27, 145, "Kapseret");
        constituency(27, 146, "Kesses");
        constituency(28, 147, "Marakwet East");
        constituency(28, 148, "Marakwet West");
        constituency(28, 149, "Keiyo North");
        constituency(28, 150, "Keiyo South");
        constituency(29, 151, "Tinderet");
        constituency(29, 152, "Aldai");
        constituency(29, 153, "Nandi Hills");
        constituency(29, 154, "Chesumei");
        constituency(29, 155, "Emgwen");
        constituency(29, 156, "Mosop");
        constituency(30, 157, "Tiaty");
        constituency(30, 158, "Baringo North");
        constituency(30, 159, "Baringo Central");
        constituency(30, 160, "Baringo South");
        constituency(30, 161, "Mogotio");
        constituency(30, 162, "Eldama Ravine");
        constituency(31, 163, "Laikipia West");
        constituency(31, 164, "Laikipia East");
        constituency(31, 165, "Laikipia North");
        constituency(32, 166, "Molo");
        constituency(32, 167, "Njoro");
        constituency(32, 168, "Naivasha");
        constituency(32, 169, "Gilgil");
        constituency(32, 170, "Kuresoi South");
        constituency(32, 171, "Kuresoi North");
        constituency(32, 172, "Subukia");
        constituency(32, 173, "Rongai");
        constituency(32, 174, "Bahati");
        constituency(32, 175, "Nakuru Town West");
        constituency(32, 176, "Nakuru Town East");
        constituency(33, 177, "Kilgoris");
        constituency(33, 178, "Emurua Dikirr");
        constituency(33, 179, "Narok North");
        constituency(33, 180, "Narok East");
        constituency(33, 181, "Narok South");
        constituency(33, 182, "Narok West");
        constituency(34, 183, "Kajiado North");
        constituency(34, 184, "Kajiado Central");
        constituency(34, 185, "Kajiado East");
        constituency(34, 186, "Kajiado West");
        constituency(34, 187, "Kajiado South");
        constituency(35, 188, "Kipkelion East");
        constituency(35, 189, "Kipkelion West");
        constituency(35, 190, "Ainamoi");
        constituency(35, 191, "Bureti");
        constituency(35, 192, "Belgut");
        constituency(35, 193, "Sigowet/Soin");
        constituency(36, 194, "Sotik");
        constituency(36, 195, "Chepalungu");
        constituency(36, 196, "Bomet East");
        constituency(36, 197, "Bomet Central");
        constituency(36, 198, "Konoin");
        constituency(37, 199, "Lugari");
        constituency(37, 200, "Likuyani");
        constituency(37, 201, "Malava");
        constituency(37, 202, "Lurambi");
        constituency(37, 203, "Navakholo");
        constituency(37, 204, "Mumias West");
        constituency(37, 205, "Mumias East");
        constituency(37, 206, "Matungu");
        constituency(37, 207, "Butere");
        constituency(37, 208, "Khwisero");
        constituency(37, 209, "Shinyalu");
        constituency(37, 210, "Ikolomani");
        constituency(38, 211, "Vihiga");
        constituency(38, 212, "Sabatia");
        constituency(38, 213, "Hamisi");
        constituency(38, 214, "Luanda");
        constituency(38, 215, "Emuhaya");
        constituency(39, 216, "Mt. Elgon");
        constituency(39, 217, "Sirisia");
        constituency(39, 218, "Kabuchai");
        constituency(39, 219, "Bumula");
        constituency(39, 220, "Kanduyi");
        constituency(39, 221, "Webuye East");
        constituency(39, 222, "Webuye West");
        constituency(39, 223, "Kimilili");
        constituency(39, 224, "Tongaren");
        constituency(40, 225, "Teso North");
        constituency(40, 226, "Teso South");
        constituency(40, 227, "Nambale");
        constituency(40, 228, "Matayos");
        constituency(40, 229, "Butula");
        constituency(40, 230, "Funyula");
        constituency(40, 231, "Budalangi");
        constituency(41, 232, "Ugenya");
        constituency(41, 233, "Ugunja");
        constituency(41, 234, "Alego Usonga");
        constituency(41, 235, "Gem");
        constituency(41, 236, "Bondo");
        constituency(41, 237, "Rarieda");
        constituency(42, 238, "Kisumu East");
        constituency(42, 239, "Kisumu West");
        constituency(42, 240, "Kisumu Central");
        constituency(42, 241, "Seme");
        constituency(42, 242, "Nyando");
        constituency(42, 243, "Muhoroni");
        constituency(42, 244, "Nyakach");
        constituency(43, 245, "Kasipul");
        constituency(43, 246, "Kabondo Kasipul");
        constituency(43, 247, "Karachuonyo");
        constituency(43, 248, "Rangwe");
        constituency(43, 249, "Homa Bay Town");
        constituency(43, 250, "Ndhiwa");
        constituency(43, 251, "Suba North");
        constituency(43, 252, "Suba South");
        constituency(44, 253, "Rongo");
        constituency(44, 254, "Awendo");
        constituency(44, 255, "Suna East");
        constituency(44, 256, "Suna West");
        constituency(44, 257, "Uriri");
        constituency(44, 258, "Nyatike");
        constituency(44, 259, "Kuria West");
        constituency(44, 260, "Kuria East");
        constituency(45, 261, "Bonchari");
        constituency(45, 262, "South Mugirango");
        constituency(45, 263, "Bomachoge Borabu");
        constituency(45, 264, "Bobasi");
        constituency(45, 265, "Bomachoge Chache");
        constituency(45, 266, "Nyaribari Masaba");
        constituency(45, 267, "Nyaribari Chache");
        constituency(45, 268, "Kitutu Chache North");
        constituency(45, 269, "Kitutu Chache South");
        constituency(46, 270, "Kitutu Masaba");
        constituency(46, 271, "West Mugirango");
        constituency(46, 272, "North Mugirango");
        constituency(46, 273, "Borabu");
        constituency(47, 274, "Westlands");
        constituency(47, 275, "Dagoretti North");
        constituency(47, 276, "Dagoretti South");
        constituency(47, 277, "Langata");
        constituency(47, 278, "Kibra");
        constituency(47, 279, "Roysambu");
        constituency(47, 280, "Kasarani");
        constituency(47, 281, "Ruaraka");
        constituency(47, 282, "Embakasi South");
        constituency(47, 283, "Embakasi North");
        constituency(47, 284, "Embakasi Central");
        constituency(47, 285, "Embakasi East");
        constituency(47, 286, "Embakasi West");
        constituency(47, 287, "Makadara");
        constituency(47, 288, "Kamukunji");
        constituency(47, 289, "Starehe");
        constituency(47, 290, "Mathare");

        // ward(constituencyId, id, name): the wards of the constituencies listed here, ids
        // numbered in list order.
        ward(1, 1, "Port Reitz");
        ward(1, 2, "Kipevu");
        ward(1, 3, "Airport");
        ward(1, 4, "Changamwe");
        ward(1, 5, "Chaani");
        ward(2, 6, "Jomvu Kuu");
        ward(2, 7, "Miritini");
        ward(2, 8, "Mikindani");
        ward(3, 9, "Mjambere");
        ward(3, 10, "Junda");
        ward(3, 11, "Bamburi");
        ward(3, 12, "Mwakirunge");
        ward(3, 13, "Mtopanga");
        ward(3, 14, "Magogoni");
        ward(3, 15, "Shanzu");
        ward(4, 16, "Frere Town");
        ward(4, 17, "Ziwa la Ng'ombe");
        ward(4, 18, "Mkomani");
        ward(4, 19, "Kongowea");
        ward(4, 20, "Kadzandani");
        ward(5, 21, "Mtongwe");
        ward(5, 22, "Shika Adabu");
        ward(5, 23, "Bofu");
        ward(5, 24, "Likoni");
        ward(5, 25, "Timbwani");
        ward(6, 26, "Mji wa Kale/Makadara");
        ward(6, 27, "Tudor");
        ward(6, 28, "Tononoka");
        ward(6, 29, "Shimanzi/Ganjoni");
        ward(6, 30, "Majengo");
        ward(80, 31, "Athi River");
        ward(80, 32, "Kinanie");
        ward(80, 33, "Muthwani");
        ward(80, 34, "Syokimau/Mulolongo");
        ward(81, 35, "Kalama");
        ward(81, 36, "Mua");
        ward(81, 37, "Mutitini");
        ward(81, 38, "Machakos Central");
        ward(81, 39, "Mumbuni North");
        ward(81, 40, "Muvuti/Kiima-Kimwe");
        ward(81, 41, "Kola");
        ward(99, 42, "Kamakwa/Mukaro");
        ward(99, 43, "Kiganjo/Mathari");
        ward(99, 44, "Rware");
        ward(99, 45, "Gatitu/Muruguru");
        ward(99, 46, "Ruring'u");
        ward(114, 47, "Township");
        ward(114, 48, "Kamenu");
        ward(114, 49, "Hospital");
        ward(114, 50, "Gatuanyaga");
        ward(114, 51, "Ngoliba");
        ward(115, 52, "Gitothua");
        ward(115, 53, "Biashara");
        ward(115, 54, "Gatongora");
        ward(115, 55, "Kahawa Sukari");
        ward(115, 56, "Kahawa Wendani");
        ward(115, 57, "Kiuu");
        ward(115, 58, "Mwiki");
        ward(115, 59, "Mwihoko");
        ward(120, 60, "Karai");
        ward(120, 61, "Nachu");
        ward(120, 62, "Sigona");
        ward(120, 63, "Kikuyu");
        ward(120, 64, "Kinoo");
        ward(145, 65, "Simat/Kapseret");
        ward(145, 66, "Kipkenyo");
        ward(145, 67, "Ngeria");
        ward(145, 68, "Megun");
        ward(145, 69, "Langas");
        ward(175, 70, "Barut");
        ward(175, 71, "London");
        ward(175, 72, "Kaptembwo");
        ward(175, 73, "Kapkures");
        ward(175, 74, "Rhoda");
        ward(175, 75, "Shaabab");
        ward(176, 76, "Biashara");
        ward(176, 77, "Kivumbini");
        ward(176, 78, "Flamingo");
        ward(176, 79, "Menengai");
        ward(176, 80, "Nakuru East");
        ward(183, 81, "Olkeri");
        ward(183, 82, "Ongata Rongai");
        ward(183, 83, "Nkaimurunya");
        ward(183, 84, "Oloolua");
        ward(183, 85, "Ngong");
        ward(202, 86, "Butsotso East");
        ward(202, 87, "Butsotso South");
        ward(202, 88, "Butsotso Central");
        ward(202, 89, "Sheywe");
        ward(202, 90, "Mahiakalo");
        ward(202, 91, "Shirere");
        ward(238, 92, "Kajulu");
        ward(238, 93, "Kolwa East");
        ward(238, 94, "Manyatta 'B'");
        ward(238, 95, "Nyalenda 'A'");
        ward(238, 96, "Kolwa Central");
        ward(239, 97, "South West Kisumu");
        ward(239, 98, "Central Kisumu");
        ward(239, 99, "Kisumu North");
        ward(239, 100, "West Kisumu");
        ward(239, 101, "North West Kisumu");
        ward(240, 102, "Railways");
        ward(240, 103, "Migosi");
        ward(240, 104, "Shaurimoyo Kaloleni");
        ward(240, 105, "Market Milimani");
        ward(240, 106, "Kondele");
        ward(240, 107, "Nyalenda B");
        ward(241, 108, "West Seme");
        ward(241, 109, "Central Seme");
        ward(241, 110, "East Seme");
        ward(241, 111, "North Seme");
        ward(242, 112, "East Kano/Wawidhi");
        ward(242, 113, "Awasi/Onjiko");
        ward(242, 114, "Ahero");
        ward(242, 115, "Kabonyo/Kanyagwal");
        ward(242, 116, "Kobura");
        ward(243, 117, "Miwani");
        ward(243, 118, "Ombeyi");
        ward(243, 119, "Masogo/Nyang'oma");
        ward(243, 120, "Chemelil");
        ward(243, 121, "Muhoroni/Koru");
        ward(244, 122, "South West Nyakach");
        ward(244, 123, "North Nyakach");
        ward(244, 124, "Central Nyakach");
        ward(244, 125, "West Nyakach");
        ward(244, 126, "South East Nyakach");
        ward(274, 127, "Kitisuru");
        ward(274, 128, "Parklands/Highridge");
        ward(274, 129, "Karura");
        ward(274, 130, "Kangemi");
        ward(274, 131, "Mountain View");
        ward(275, 132, "Kilimani");
        ward(275, 133, "Kawangware");
        ward(275, 134, "Gatina");
        ward(275, 135, "Kileleshwa");
        ward(275, 136, "Kabiro");
        ward(276, 137, "Mutu-ini");
        ward(276, 138, "Ngando");
        ward(276, 139, "Riruta");
        ward(276, 140, "Uthiru/Ruthimitu");
        ward(276, 141, "Waithaka");
        ward(277, 142, "Karen");
        ward(277, 143, "Nairobi West");
        ward(277, 144, "Mugumo-ini");
        ward(277, 145, "South C");
        ward(277, 146, "Nyayo Highrise");
        ward(278, 147, "Laini Saba");
        ward(278, 148, "Lindi");
        ward(278, 149, "Makina");
        ward(278, 150, "Woodley/Kenyatta Golf Course");
        ward(278, 151, "Sarang'ombe");
        ward(279, 152, "Githurai");
        ward(279, 153, "Kahawa West");
        ward(279, 154, "Zimmerman");
        ward(279, 155, "Roysambu");
        ward(279, 156, "Kahawa");
        ward(280, 157, "Clay City");
        ward(280, 158, "Mwiki");
        ward(280, 159, "Kasarani");
        ward(280, 160, "Njiru");
        ward(280, 161, "Ruai");
        ward(281, 162, "Baba Dogo");
        ward(281, 163, "Utalii");
        ward(281, 164, "Mathare North");
        ward(281, 165, "Lucky Summer");
        ward(281, 166, "Korogocho");
        ward(282, 167, "Imara Daima");
        ward(282, 168, "Kwa Njenga");
        ward(282, 169, "Kwa Reuben");
        ward(282, 170, "Pipeline");
        ward(282, 171, "Kware");
        ward(283, 172, "Kariobangi North");
        ward(283, 173, "Dandora Area I");
        ward(283, 174, "Dandora Area II");
        ward(283, 175, "Dandora Area III");
        ward(283, 176, "Dandora Area IV");
        ward(284, 177, "Kayole North");
        ward(284, 178, "Kayole Central");
        ward(284, 179, "Kayole South");
        ward(284, 180, "Komarock");
        ward(284, 181, "Matopeni/Spring Valley");
        ward(285, 182, "Upper Savannah");
        ward(285, 183, "Lower Savannah");
        ward(285, 184, "Embakasi");
        ward(285, 185, "Utawala");
        ward(285, 186, "Mihango");
        ward(286, 187, "Umoja I");
        ward(286, 188, "Umoja II");
        ward(286, 189, "Mowlem");
        ward(286, 190, "Kariobangi South");
        ward(287, 191, "Maringo/Hamza");
        ward(287, 192, "Viwandani");
        ward(287, 193, "Harambee");
        ward(287, 194, "Makongeni");
        ward(288, 195, "Pumwani");
        ward(288, 196, "Eastleigh North");
        ward(288, 197, "Eastleigh South");
        ward(288, 198, "Airbase");
        ward(288, 199, "California");
        ward(289, 200, "Nairobi Central");
        ward(289, 201, "Ngara");
        ward(289, 202, "Ziwani/Kariokor");
        ward(289, 203, "Pangani");
        ward(289, 204, "Landimawe");
        ward(289, 205, "Nairobi South");
        ward(290, 206, "Hospital");
        ward(290, 207, "Mabatini");
        ward(290, 208, "Huruma");
        ward(290, 209, "Ngei");
        ward(290, 210, "Mlango Kubwa");
        ward(290, 211, "Kiamaiko");

        counties = countyList.toArray(new County[0]);
        constituencies = constituencyList.toArray(new Constituency[0]);
        wards = wardList.toArray(new Ward[0]);
        countyConstituencies = countyConstituencyList.toArray(new CountyConstituency[0]);
        constituencyWards = constituencyWardList.toArray(new ConstituencyWard[0]);
    }

    private LocationLists() {
    }

    private static void county(int id, String name) {
        countyList.add(new County(id, name));
    }

    private static void constituency(int countyId, int id, String name) {
        constituencyList.add(new Constituency(id, name));
        countyConstituencyList.add(new CountyConstituency(countyId, id));
    }

    private static void ward(int constituencyId, int id, String name) {
        wardList.add(new Ward(id, name));
        constituencyWardList.add(new ConstituencyWard(constituencyId, id));
    }

    /**
     * Returns the county with this id, or null when there is none.
     */
    public static County getCounty(int id) {
        for (County county : counties) {
            if (county.getId() == id) return county;
        }
        return null;
    }

    /**
     * Returns the constituency with this id, or null when there is none.
     */
    public static Constituency getConstituency(int id) {
        for (Constituency constituency : constituencies) {
            if (constituency.getId() == id) return constituency;
        }
        return null;
    }

    /**
     * Returns the ward with this id, or null when there is none.
     */
    public static Ward getWard(int id) {
        for (Ward ward : wards) {
            if (ward.getId() == id) return ward;
        }
        return null;
    }

    /**
     * The constituencies of a county, in list order. Empty for an unknown county.
     */
    public static List<Constituency> getConstituenciesUsingCountyId(int countyId) {
        List<Constituency> result = new ArrayList<>();
        for (CountyConstituency link : countyConstituencies) {
            if (link.getCountyId() == countyId) {
                Constituency constituency = getConstituency(link.getConstituencyId());
                if (constituency != null) result.add(constituency);
            }
        }
        return result;
    }

    /**
     * The wards of a constituency, in list order. Empty when none are listed for it.
     */
    public static List<Ward> getWardsUsingConstituencyId(int constituencyId) {
        List<Ward> result = new ArrayList<>();
        for (ConstituencyWard link : constituencyWards) {
            if (link.getConstituencyId() == constituencyId) {
                Ward ward = getWard(link.getWardId());
                if (ward != null) result.add(ward);
            }
        }
        return result;
    }
}
