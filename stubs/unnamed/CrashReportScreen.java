package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextArea;

/** Stand-in for the host game's CrashReportScreen: an AWT panel with the logo and the report text. */
public class CrashReportScreen extends Panel {
    public CrashReportScreen(CrashReport report) {
        setBackground(new Color(0x2e3444));
        setLayout(new BorderLayout());
        TextArea text = new TextArea(report.getCompleteReport(), 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
        text.setEditable(false);
        text.setFont(new Font("Monospaced", Font.PLAIN, 12));
        add(new CrashLogoCanvas(), BorderLayout.NORTH);
        add(new SpacerCanvas(80), BorderLayout.EAST);
        add(new SpacerCanvas(80), BorderLayout.WEST);
        add(new SpacerCanvas(100), BorderLayout.SOUTH);
        add(text, BorderLayout.CENTER);
    }
}
