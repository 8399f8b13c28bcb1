import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each job of ../shared/JOBS.md, checked on what the example's run through the stand-in game printed for it. */
class JobsTest {
    /** Per job, what its lines must hold, in order. */
    private static final String[][] EXPECTED = {{},
        {"1 Camera Closer in Brinovan Camera", "1 Camera Farther in", "1 Reset Camera Distance in", "1 Switch Shoulder in Brinovan Camera"},
        {"2 stored 5/3 reads 5/5", "[camera_distance]", "minimumDistance = 1", "maximumDistance = 14"},
        {"Guest mindistance 2 -> [failure: Unknown", "console mindistance 2 -> [Brinovan Camera minimum distance set to 2.]",
            "mindistance 0 -> [failure: Integer must not be less than 1", "mindistance 15 -> [failure: Minimum camera distance cannot be greater than the current maximum distance (14).]"},
        {"maxdistance 1 -> [failure: Maximum camera distance cannot be lower than the current minimum distance (2).]",
            "maxdistance 2 -> [Brinovan", "maxdistance 10 -> [Brinovan Camera maximum distance set to 10.]"},
        {"5 joined: 1/14 synced true may edit true", "5 then: 2/10", "guest got [LimitsSyncPayload[minimum=2, maximum=14, canEdit=false], "
            + "LimitsSyncPayload[minimum=2, maximum=2, canEdit=false], LimitsSyncPayload[minimum=2, maximum=10, canEdit=false]]", "5 left: 1/14 synced false may edit false"},
        {"6 guest's edit refused, guest got [LimitsSyncPayload[minimum=2, maximum=10, canEdit=false]]", "6 saved: on parent true, stored 3/12, client 3/12"},
        {"7 with no world", "Brinovan Camera Settings\nThese limits belong to the server", "Waiting for the server's", "[Save] (disabled)",
            "7 for a player who may not edit", "[5] (locked)", "Only the server's owner can change these limits.",
            "7 opened:\nBrinovan Camera Settings", "Minimum Camera Distance\n[2]\nMaximum Camera Distance\n[10]\nLimits are valid.\n[Save]  [Cancel]",
            "7 typed 0 9: Minimum must be a whole number", "7 typed 3 x: Maximum must be a whole number", "7 typed 3 2: Maximum cannot be lower", "7 cancelled: on parent true"},
        {"8 Down, one tick: SHOULDER_FOLLOW camera at (-0.75, 1.62, -4.22)", "8 Down: SHOULDER_FOLLOW camera at (-0.75, 1.62, -6.00)",
            "8 Up: SHOULDER_FOLLOW camera at (-0.75, 1.62, -5.00)", "8 Tab: SHOULDER_FOLLOW camera at (0.75, 1.62, -5.00)", "8 P: SHOULDER_FOLLOW camera at (0.75, 1.62, -4.00)"},
        {"VANILLA_THIRD_PERSON_BACK / THIRD_PERSON_BACK", "SHOULDER_FOLLOW / THIRD_PERSON_BACK", "VANILLA_THIRD_PERSON_FRONT / THIRD_PERSON_FRONT",
            "FREE_THIRD_PERSON / THIRD_PERSON_BACK", "SHOULDER / THIRD_PERSON_BACK", "FIRST_PERSON / FIRST_PERSON"},
        {"10 distance 4: SHOULDER_FOLLOW camera at (-0.75, 1.62, -4.00) yaw 0.0 pitch 0.0, culls from (-0.75, 1.62, -4.00)"},
        {"SHOULDER_FOLLOW camera at (3.26, 2.66, -2.20) yaw 45.0", "player at (0.00, 0.00, 0.00) yaw 45.0",
            "FREE_THIRD_PERSON camera at (4.00, 1.62, -0.00) yaw 90.0 pitch 0.0", "player at (0.00, 0.00, 0.00) yaw 45.0"},
        {"12 A: FREE_THIRD_PERSON camera at (4.00, 1.62, 0.20) yaw 90.0", "player at (0.00, 0.00, 0.20) yaw 0.0"},
        {"13 block", "hit BLOCK at (-2.00, 1.62, 0.20)", "13 entity", "hit ENTITY at (-1.20, 1.62, 0.20)", "13 entity beyond reach", "hit MISS"},
        {"14 attack ENTITY at (-1.20, 1.62, 0.20), player yaw 90.0"},
        {"15 limits 3/3: FREE_THIRD_PERSON camera at (3.00, 1.62, 0.20)"}};

    @BeforeAll
    static void runExample() throws Exception {
        Example.main(new String[0]);
    }

    @ParameterizedTest(name = "job {0}")
    @ValueSource(ints = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15})
    void job(int job) {
        String printed = String.join("\n", Example.LOG.stream().filter(line -> line.matches("(3/)?" + job + "\\D(?s).*")).toList());
        int at = 0;
        for (String part : EXPECTED[job]) {
            at = printed.indexOf(part, at);
            assertTrue(at >= 0, "job " + job + " lacks " + part + " in:\n" + printed);
        }
    }
}
