-- Trail database (assets/databases/1.0): a small part of the Tatras for the app's jobs.
-- Build: rm -f src/main/assets/databases/1.0 && sqlite3 src/main/assets/databases/1.0 < src/main/sql/trails.sql
-- norm_desc1/norm_desc2 hold slug.Slugify of desc1/desc2 (search); lat_index/lon_index hold
-- grid.PathGrid(49.10, 49.40, 19.70, 20.30, 6, 12).indexPaths of each path's poly points.
PRAGMA user_version = 1;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Marker id = blaze colour code: 1 red, 2 blue, 3 green, 4 yellow, 5 black, 6 none.
CREATE TABLE marker (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, color TEXT NOT NULL);
INSERT INTO marker VALUES (1, 'red', '#FFE02020'), (2, 'blue', '#FF2060E0'), (3, 'green', '#FF20A040'),
  (4, 'yellow', '#FFF0D000'), (5, 'black', '#FF000000'), (6, 'none', '#FFFFFFFF');

-- flags: 0x2 hut, 0x4 summit, 0x8 col, 0x10 cave, 0x20 parking; country: label type (1 desc1, 3 desc1 + desc2).
CREATE TABLE junction (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, desc1 TEXT, desc2 TEXT, country INTEGER,
  lat REAL, lon REAL, alt INTEGER, flags INTEGER, norm_desc1 TEXT, norm_desc2 TEXT);
INSERT INTO junction VALUES
  (1, 'kuznice', 'Kuźnice', NULL, 1, 49.2697, 19.9806, 1010, 32, 'kuznice', NULL),
  (2, 'kalatowki', 'Kalatówki', 'Schronisko na Kalatówkach', 3, 49.26, 19.966, 1198, 2, 'kalatowki', 'schronisko-na-kalatowkach'),
  (3, 'kondratowa', 'Hala Kondratowa', 'Schronisko na Hali Kondratowej', 3, 49.2512, 19.9494, 1333, 2, 'hala-kondratowa', 'schronisko-na-hali-kondratowej'),
  (4, 'przelecz_kondracka', 'Przełęcz Kondracka', NULL, 1, 49.238, 19.943, 1725, 8, 'przelecz-kondracka', NULL),
  (5, 'giewont', 'Giewont', NULL, 1, 49.251, 19.934, 1894, 4, 'giewont', NULL),
  (6, 'myslenickie_turnie', 'Myślenickie Turnie', NULL, 1, 49.251, 19.986, 1352, 0, 'myslenickie-turnie', NULL),
  (7, 'kasprowy_wierch', 'Kasprowy Wierch', 'Kasprov vrch', 3, 49.2318, 19.9817, 1987, 4, 'kasprowy-wierch', 'kasprov-vrch'),
  (8, 'hala_gasienicowa', 'Hala Gąsienicowa', 'Murowaniec', 3, 49.2445, 20.0065, 1500, 2, 'hala-gasienicowa', 'murowaniec'),
  (9, 'boczan', 'Boczań', NULL, 1, 49.263, 19.999, 1224, 0, 'boczan', NULL),
  (10, 'czarny_staw', 'Czarny Staw Gąsienicowy', NULL, 1, 49.231, 20.018, 1624, 0, 'czarny-staw-gasienicowy', NULL),
  (11, 'zawrat', 'Zawrat', NULL, 1, 49.219, 20.016, 2159, 8, 'zawrat', NULL),
  (12, 'jaskinia_mrozna', 'Jaskinia Mroźna', NULL, 1, 49.248, 19.89, 950, 16, 'jaskinia-mrozna', NULL),
  (13, 'kiry', 'Kiry', NULL, 1, 49.27, 19.864, 927, 32, 'kiry', NULL);

-- dist in km, grade 1..6, blaze = first marker, flags: 1 ferry, 2 cave, 4 guide.
CREATE TABLE path (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, desc1 TEXT, desc2 TEXT, country INTEGER,
  dist REAL, grade INTEGER, blaze INTEGER, lat_index TEXT, lon_index TEXT, flags INTEGER, norm_desc1 TEXT, norm_desc2 TEXT);
CREATE TABLE blaze (path INTEGER, marker INTEGER);
-- One section per direction; rev = 1 walks the path's points backwards. time in minutes, asc in metres.
CREATE TABLE section (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, _from INTEGER, _to INTEGER, time INTEGER,
  asc INTEGER, path INTEGER, rev INTEGER, flags INTEGER);
CREATE TABLE direction (section INTEGER, junction INTEGER);
CREATE TABLE macro (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, desc1 TEXT, desc2 TEXT, country INTEGER, _from INTEGER, _to INTEGER);
CREATE TABLE via (macro INTEGER, section INTEGER);

INSERT INTO path VALUES (1, 'kuznice_kalatowki', NULL, NULL, 1, 1.3, 1, 2, '3', '5', 0, NULL, NULL);
INSERT INTO blaze VALUES (1, 2);
INSERT INTO section VALUES (1, 'kuznice_kalatowki', 1, 2, 30, 188, 1, 0, 0), (2, 'kuznice_kalatowki_rev', 2, 1, 20, 0, 1, 1, 0);
CREATE TABLE poly_kuznice_kalatowki (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_kuznice_kalatowki VALUES (1, 49.2697, 19.9806, 1010), (2, 49.26685, 19.9753, 1104), (3, 49.26, 19.966, 1198);

INSERT INTO path VALUES (2, 'kalatowki_kondratowa', NULL, NULL, 1, 1.9, 2, 2, '3', '4;5', 0, NULL, NULL);
INSERT INTO blaze VALUES (2, 2);
INSERT INTO section VALUES (3, 'kalatowki_kondratowa', 2, 3, 40, 135, 2, 0, 0), (4, 'kalatowki_kondratowa_rev', 3, 2, 30, 0, 2, 1, 0);
CREATE TABLE poly_kalatowki_kondratowa (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_kalatowki_kondratowa VALUES (1, 49.26, 19.966, 1198), (2, 49.2576, 19.9597, 1265), (3, 49.2512, 19.9494, 1333);

INSERT INTO path VALUES (3, 'kondratowa_przelecz', NULL, NULL, 1, 1.6, 3, 3, '2;3', '4', 0, NULL, NULL);
INSERT INTO blaze VALUES (3, 3);
INSERT INTO section VALUES (5, 'kondratowa_przelecz', 3, 4, 60, 392, 3, 0, 0), (6, 'kondratowa_przelecz_rev', 4, 3, 40, 0, 3, 1, 0);
CREATE TABLE poly_kondratowa_przelecz (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_kondratowa_przelecz VALUES (1, 49.2512, 19.9494, 1333), (2, 49.2466, 19.9482, 1529), (3, 49.238, 19.943, 1725);

INSERT INTO path VALUES (4, 'przelecz_giewont', NULL, NULL, 1, 1.1, 5, 2, '2;3', '4', 0, NULL, NULL);
INSERT INTO blaze VALUES (4, 2);
INSERT INTO section VALUES (7, 'przelecz_giewont', 4, 5, 50, 169, 4, 0, 0), (8, 'przelecz_giewont_rev', 5, 4, 40, 0, 4, 1, 0);
CREATE TABLE poly_przelecz_giewont (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_przelecz_giewont VALUES (1, 49.238, 19.943, 1725), (2, 49.2465, 19.9405, 1809), (3, 49.251, 19.934, 1894);

INSERT INTO path VALUES (5, 'kuznice_myslenickie', NULL, NULL, 1, 2.4, 2, 3, '3', '5', 0, NULL, NULL);
INSERT INTO blaze VALUES (5, 3);
INSERT INTO section VALUES (9, 'kuznice_myslenickie', 1, 6, 75, 342, 5, 0, 0), (10, 'kuznice_myslenickie_rev', 6, 1, 55, 0, 5, 1, 0);
CREATE TABLE poly_kuznice_myslenickie (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_kuznice_myslenickie VALUES (1, 49.2697, 19.9806, 1010), (2, 49.26235, 19.9853, 1181), (3, 49.251, 19.986, 1352);

INSERT INTO path VALUES (6, 'myslenickie_kasprowy', NULL, NULL, 1, 2.2, 3, 3, '2;3', '5', 0, NULL, NULL);
INSERT INTO blaze VALUES (6, 3);
INSERT INTO section VALUES (11, 'myslenickie_kasprowy', 6, 7, 90, 635, 6, 0, 0), (12, 'myslenickie_kasprowy_rev', 7, 6, 60, 0, 6, 1, 0);
CREATE TABLE poly_myslenickie_kasprowy (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_myslenickie_kasprowy VALUES (1, 49.251, 19.986, 1352), (2, 49.2434, 19.98585, 1669), (3, 49.2318, 19.9817, 1987);

INSERT INTO path VALUES (7, 'kasprowy_przelecz', 'Grań Kasprowego', NULL, 1, 3.3, 3, 1, '2', '4;5', 0, 'gran-kasprowego', NULL);
INSERT INTO blaze VALUES (7, 1);
INSERT INTO section VALUES (13, 'kasprowy_przelecz', 7, 4, 100, 0, 7, 0, 0), (14, 'kasprowy_przelecz_rev', 4, 7, 90, 262, 7, 1, 0);
CREATE TABLE poly_kasprowy_przelecz (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_kasprowy_przelecz VALUES (1, 49.2318, 19.9817, 1987), (2, 49.2369, 19.96435, 1856), (3, 49.238, 19.943, 1725);

INSERT INTO path VALUES (8, 'kuznice_boczan', NULL, NULL, 1, 1.9, 2, 2, '3', '5', 0, NULL, NULL);
INSERT INTO blaze VALUES (8, 2), (8, 4);
INSERT INTO section VALUES (15, 'kuznice_boczan', 1, 9, 50, 214, 8, 0, 0), (16, 'kuznice_boczan_rev', 9, 1, 40, 0, 8, 1, 0);
CREATE TABLE poly_kuznice_boczan (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_kuznice_boczan VALUES (1, 49.2697, 19.9806, 1010), (2, 49.26835, 19.9918, 1117), (3, 49.263, 19.999, 1224);

INSERT INTO path VALUES (9, 'boczan_gasienicowa', NULL, NULL, 1, 2.2, 2, 2, '2;3', '5;6', 0, NULL, NULL);
INSERT INTO blaze VALUES (9, 2);
INSERT INTO section VALUES (17, 'boczan_gasienicowa', 9, 8, 45, 276, 9, 0, 0), (18, 'boczan_gasienicowa_rev', 8, 9, 35, 0, 9, 1, 0);
CREATE TABLE poly_boczan_gasienicowa (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_boczan_gasienicowa VALUES (1, 49.263, 19.999, 1224), (2, 49.25575, 20.00475, 1362), (3, 49.2445, 20.0065, 1500);

INSERT INTO path VALUES (10, 'gasienicowa_kasprowy', NULL, NULL, 1, 1.9, 3, 4, '2', '5;6', 0, NULL, NULL);
INSERT INTO blaze VALUES (10, 4);
INSERT INTO section VALUES (19, 'gasienicowa_kasprowy', 8, 7, 60, 487, 10, 0, 0), (20, 'gasienicowa_kasprowy_rev', 7, 8, 45, 0, 10, 1, 0);
CREATE TABLE poly_gasienicowa_kasprowy (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_gasienicowa_kasprowy VALUES (1, 49.2445, 20.0065, 1500), (2, 49.24015, 19.9961, 1743), (3, 49.2318, 19.9817, 1987);

INSERT INTO path VALUES (11, 'gasienicowa_czarny_staw', NULL, NULL, 1, 1.5, 2, 2, '2', '6', 0, NULL, NULL);
INSERT INTO blaze VALUES (11, 2);
INSERT INTO section VALUES (21, 'gasienicowa_czarny_staw', 8, 10, 40, 124, 11, 0, 0), (22, 'gasienicowa_czarny_staw_rev', 10, 8, 30, 0, 11, 1, 0);
CREATE TABLE poly_gasienicowa_czarny_staw (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_gasienicowa_czarny_staw VALUES (1, 49.2445, 20.0065, 1500), (2, 49.23975, 20.01425, 1562), (3, 49.231, 20.018, 1624);

INSERT INTO path VALUES (12, 'czarny_staw_zawrat', NULL, NULL, 1, 1.6, 6, 2, '2', '6', 4, NULL, NULL);
INSERT INTO blaze VALUES (12, 2);
INSERT INTO section VALUES (23, 'czarny_staw_zawrat', 10, 11, 90, 535, 12, 0, 0), (24, 'czarny_staw_zawrat_rev', 11, 10, 70, 0, 12, 1, 0);
CREATE TABLE poly_czarny_staw_zawrat (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_czarny_staw_zawrat VALUES (1, 49.231, 20.018, 1624), (2, 49.227, 20.019, 1891), (3, 49.219, 20.016, 2159);

INSERT INTO path VALUES (13, 'kiry_mrozna', NULL, NULL, 1, 1.5, 1, 3, '2;3', '3', 2, NULL, NULL);
INSERT INTO blaze VALUES (13, 3);
INSERT INTO section VALUES (25, 'kiry_mrozna', 13, 12, 35, 23, 13, 0, 0), (26, 'kiry_mrozna_rev', 12, 13, 30, 0, 13, 1, 0);
CREATE TABLE poly_kiry_mrozna (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_kiry_mrozna VALUES (1, 49.27, 19.864, 927), (2, 49.261, 19.879, 938), (3, 49.248, 19.89, 950);

INSERT INTO path VALUES (14, 'mrozna_kalatowki', 'Ścieżka nad Reglami', NULL, 1, 7.0, 2, 5, '2;3', '3;4;5', 0, 'sciezka-nad-reglami', NULL);
INSERT INTO blaze VALUES (14, 5);
INSERT INTO section VALUES (27, 'mrozna_kalatowki', 12, 2, 150, 248, 14, 0, 0), (28, 'mrozna_kalatowki_rev', 2, 12, 140, 0, 14, 1, 0);
CREATE TABLE poly_mrozna_kalatowki (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_mrozna_kalatowki VALUES (1, 49.248, 19.89, 950), (2, 49.256, 19.93, 1074), (3, 49.26, 19.966, 1198);

INSERT INTO path VALUES (15, 'kuznice_kalatowki_droga', 'Droga na Kalatówki', NULL, 1, 1.5, 1, 6, '3', '5', 0, 'droga-na-kalatowki', NULL);
INSERT INTO blaze VALUES (15, 6);
INSERT INTO section VALUES (29, 'kuznice_kalatowki_droga', 1, 2, 25, 188, 15, 0, 0), (30, 'kuznice_kalatowki_droga_rev', 2, 1, 20, 0, 15, 1, 0);
CREATE TABLE poly_kuznice_kalatowki_droga (_id INTEGER PRIMARY KEY, lat REAL, lon REAL, alt INTEGER);
INSERT INTO poly_kuznice_kalatowki_droga VALUES (1, 49.2697, 19.9806, 1010), (2, 49.26685, 19.9753, 1104), (3, 49.26, 19.966, 1198);

-- Each section leads towards its end junction.
INSERT INTO direction SELECT _id, _to FROM section;
INSERT INTO macro VALUES (1, 'kasprowy_przez_myslenickie', 'Na Kasprowy przez Myślenickie Turnie', NULL, 1, 1, 7);
INSERT INTO via VALUES (1, 9), (1, 11);
