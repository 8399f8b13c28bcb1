/*
 * Runs the example once before any case, then checks each job number from 1 to 15 against the
 * lines printed with that number's prefix. Each case joins its lines with newlines and requires
 * the job's expected fragments to occur in that text in the listed order. All cases read the same
 * shared Example.LOG from the one run.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each job of ../shared/JOBS.md, checked on what the example's run through the stand-in game printed for it. */
class JobsTest {
    /** Per job, what its lines must hold, in order. */
    private static final String[][] EXPECTED = {{},
        {"Camera Closer in Brinovan Camera", "Camera Farther", "Reset Camera Distance", "Switch Shoulder"},
        {"stored 5/3 reads 5/5", "minimumDistance = 1", "maximumDistance = 14"},
        {"Guest mindistance 2 -> [failure: Unknown", "console mindistance 2 -> [Brinovan", "0 -> [failure: Integer must not be less than 1",
            "15 -> [failure: Minimum camera distance cannot be greater than the current maximum distance (14).]"},
        {"1 -> [failure: Maximum camera distance cannot be lower", "2 -> [Brinovan", "10 -> [Brinovan"},
        {"joined: 1/14 synced true may edit true", "then: 2/10", "[minimum=2, maximum=14, canEdit=false], LimitsSyncPayload[minimum=2, maximum=2",
            "maximum=10", "left: 1/14 synced false"},
        {"refused, guest got [LimitsSyncPayload[minimum=2, maximum=10, canEdit=false]]", "on parent true, stored 3/12, client 3/12", "minimum=3, maximum=12"},
        {"Camera\nThe server owns", "Waiting for the server", "[Save] (disabled)", "[5] (locked)", "Only the server's owner",
            "Minimum Distance\n[2]\nMaximum Distance\n[10]\nLimits are valid.\n[Save]  [Cancel]",
            "0 9: Minimum must be", "3 x: Maximum must be", "3 2: Maximum is below", "cancelled: on parent true"},
        {"(-0.75, 1.62, -4.22)", "(-0.75, 1.62, -6.00)", "(-0.75, 1.62, -5.00)", "(0.75, 1.62, -5.00)", "(0.75, 1.62, -4.00)"},
        {"VANILLA_THIRD_PERSON_BACK / THIRD_PERSON_BACK", "SHOULDER_FOLLOW / THIRD_PERSON_BACK", "VANILLA_THIRD_PERSON_FRONT / THIRD_PERSON_FRONT",
            "FREE_THIRD_PERSON / THIRD_PERSON_BACK", "SHOULDER / THIRD_PERSON_BACK", "FIRST_PERSON / FIRST_PERSON"},
        {"SHOULDER_FOLLOW camera at (-0.75, 1.62, -4.00) yaw 0.0 pitch 0.0, culls from (-0.75, 1.62, -4.00)"},
        {"(3.26, 2.66, -2.20) yaw 45.0", "yaw 45.0", "FREE_THIRD_PERSON camera at (4.00, 1.62, -0.00) yaw 90.0", "yaw 45.0"},
        {"yaw 90.0", "player at (0.00, 0.00, 0.20) yaw 0.0"},
        {"BLOCK at (-2.00, 1.62, 0.20)", "ENTITY at (-1.20, 1.62, 0.20)", "MISS"},
        {"attack ENTITY at (-1.20, 1.62, 0.20), player yaw 90.0"},
        {"(3.00, 1.62, 0.20)"}};

    @BeforeAll
    static void runExample() throws Exception {
        // Boots first, so that every game class loads with the mixins applied.
        net.neoforged.fml.loading.Launcher.boot();
        Example.main(new String[0]);
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15})
    void job(int job) {
        // Matches the job number followed by a non-digit, so job 1 skips lines starting 12 or 13;
        // the optional 3/ lets command lines marked 3/4 count for job 4, and job 3 matches them
        // too, as 3 then /. (?s) lets the match run over newlines inside multi-line prints.
        String printed = String.join("\n", Example.LOG.stream().filter(line -> line.matches("(3/)?" + job + "\\D(?s).*")).toList());
        int at = 0;
        for (String part : EXPECTED[job]) {
            // Each search starts where the previous fragment began, so a later fragment may be
            // found inside an earlier one.
            at = printed.indexOf(part, at);
            assertTrue(at >= 0, "job " + job + " lacks " + part + " in:\n" + printed);
        }
    }
}
