/*
 * Checks RedTimers end to end against the stub server. Each test writes a config.yml, enables the
 * plugin and sends command lines through the stub dispatcher. It then expands the redtimers
 * placeholders and compares all the collected text.
 */
package Factions.Red;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.Bukkit;
import org.junit.Test;

public class RedTimersTest {

    /** Enables RedTimers; answers the commands and placeholders. */
    private static String enable(String days, String... commandLines) throws Exception {
        Files.createDirectories(Path.of("plugins/RedTimers"));
        // The nextevent and timeuntil message templates are shared by every test, while the day
        // sections vary per test.
        Files.writeString(Path.of("plugins/RedTimers/config.yml"), "nextevent: {planned: '%nextevent% %time%',"
                + " unplanned: none}\ntimeuntil: {found: '%name% %event% %time%', not-found: 'no %event%'}\n" + days);
        new RedTimers().setEnabled(true);
        StringBuilder answers = new StringBuilder();
        for (String commandLine : commandLines) {
            // Each message is followed by one space, so a command that sends nothing adds nothing.
            Bukkit.dispatchCommand(message -> answers.append(message).append(' '), commandLine);
        }
        // %redtimers_x% is an unknown parameter, so onRequest returns null and it stays as
        // written, ending every expected string.
        return answers + PlaceholderExpansion.setPlaceholders(null, "%redtimers_nextevent% %redtimers_nextevent_time% "
                + "%redtimers_timeuntil_quiet%%redtimers_timeuntil_nosuch% %redtimers_x%");
    }

    private static String time(int fromNow) {
        // Quoted as a YAML key holding the local clock time fromNow seconds ahead, without
        // fractions of a second.
        return "'" + LocalDateTime.now().plusSeconds(fromNow).withNano(0).toLocalTime() + "': ";
    }

    @Test
    public void loadsDaysMondayFirstWhateverTheirCaseAndOrderAndPlansNoneUnmarked() throws Exception {
        // There is no nextevent-marked timer, so the command answers none and every redtimers
        // placeholder but x is blank. That gives "none" followed by four spaces, then
        // %redtimers_x%.
        assertEquals("none    %redtimers_x%", enable("SUNDAY: {s: {name: S, times: {'10:00': []}}}\n"
                + "monday: {m: {name: M, times: {'09:30': []}}}", "nextevent"));
        // Monday's timer is expected before Sunday's, and the upper-case SUNDAY key is expected to
        // come back as Sunday.
        assertEquals("[M Monday 09:30, S Sunday 10:00]", RedTimers.getInst().getTimers().stream().map(timer ->
                timer.getName() + " " + timer.getDay() + " " + timer.getEvents().get(0).getKey()).toList().toString());
    }

    /** Koth, a second ago, comes next week; Gone is disabled; Quiet is not nextevent. */
    @Test
    public void runsATimesCommandsOnceOnItsDayAndAnswersTheSoonestEnabledEvent() throws Exception {
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console));
        // Timer a has no name. Its times are two seconds and one minute ahead today. Quiet's time
        // is two seconds ahead tomorrow.
        String answers = enable(LocalDateTime.now().getDayOfWeek() + ": {a: {times: {" + time(2) + "[say hi], "
                + time(60) + "[later]}}, k: {name: Koth, nextevent: true, times: {" + time(-1) + "[]}}, o: {name: Gone,"
                + " nextevent: true, disabled: true, times: {" + time(2) + "[gone]}}}\n" + LocalDateTime.now()
                .plusDays(1).getDayOfWeek() + ": {q: {name: Quiet, times: {" + time(2) + "[tomorrow]}}}",
                "nextevent", "timeuntil QUIET", "timeuntil gone", "timeuntil");
        // The dots are regex wildcards so the seconds digit may drift. Koth, a second past, reads
        // 6d 23h 59m 59s. Quiet's time is one day plus two seconds ahead. Disabled Gone answers no
        // gone, and the bare timeuntil adds no answer.
        assertEquals("", answers.replaceFirst("Koth 6d 23h 59m 5.s Quiet QUIET 1d 0h 0m .s no gone Koth 6d 23h 59m 5.s"
                + " 1d 0h 0m .s %redtimers_x%", ""));
        Thread.sleep(10500); // two passes
        // Only say hi runs, and it runs once across both passes. The stub dispatcher reports it as
        // unknown on the console captured above, while later is still a minute away.
        assertEquals("Unknown command: say hi\n", console.toString());
    }
}
