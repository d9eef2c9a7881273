package io.orange.exchange.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.KModel;
import com.github.norvero.linetool.HorStraightLine;
import com.github.norvero.linetool.LineTool;
import com.github.norvero.linetool.LineTools;
import com.github.norvero.linetool.RayLine;
import com.github.norvero.linetool.SegmentLine;
import com.github.norvero.linetool.StraightLine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Line tools' hit tests on a 600 x 600 main group: six bars 100 px apart (centres at 50, 150 ... 550) and
 * prices 0..600 from bottom to top, touch tolerance 10 px. A two-point tool placed at (250, 300) spans
 * one bar and 100 px each way: from bar 1 at y 400 to bar 3 at y 200.
 */
@RunWith(RobolectricTestRunner.class)
public class LineToolHitTest {
    private KModel model;
    private IndicatorGroup group;

    @Before
    public void setUp() {
        model = new KModel(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 6; i++) model.data.add(new KData(60_000L * i, 1, 1, 1, 1, 1));
        model.count = 6;
        model.yAxisSize = 0;
        model.iSpaceTop = 0;
        model.iSpaceBottom = 0;
        model.cellSMin = 0;
        model.onSizeChange(600, 600);
        model.sIndex = 0;
        model.sCount = 6;
        model.lineToolR2 = 10;
        model.lineToolDX = 100;
        model.lineToolDY = 100;
        group = new IndicatorGroup(model, 1f);
        group.mRectF.set(0, 0, 600, 600);
        group.minMaxVal[0] = 0;
        group.minMaxVal[1] = 600;
    }

    private LineTool placed(LineTool tool) {
        tool.locate(group, 250, 300);
        return tool;
    }

    @Test
    public void segmentHitsOnlyBetweenItsEnds() {
        LineTool segment = placed(new SegmentLine(model, 2));
        assertTrue(segment.isTouchOn(group, 250, 305, false));
        assertFalse(segment.isTouchOn(group, 250, 330, false));
        // on the line's extension past the second end
        assertFalse(segment.isTouchOn(group, 450, 100, false));
        // outside the group
        assertFalse(segment.isTouchOn(group, 250, 650, false));
    }

    @Test
    public void straightLineAndRayExtend() {
        assertTrue(placed(new StraightLine(model, 2)).isTouchOn(group, 450, 100, false));
        assertTrue(placed(new StraightLine(model, 2)).isTouchOn(group, 50, 500, false));
        // a ray runs from its first point through the second, not backwards
        assertTrue(placed(new RayLine(model, 2)).isTouchOn(group, 450, 100, false));
        assertFalse(placed(new RayLine(model, 2)).isTouchOn(group, 50, 500, false));
        // a horizontal line is hit anywhere along its price
        LineTool horizontal = placed(new HorStraightLine(model));
        assertTrue(horizontal.isTouchOn(group, 590, 305, false));
        assertFalse(horizontal.isTouchOn(group, 250, 320, false));
    }

    @Test
    public void takingControlPicksPointOrLine() {
        LineTool segment = placed(new SegmentLine(model, 2));
        // an end point: the point is taken for moving (state 3)
        assertTrue(segment.isTouchOn(group, 152, 398, true));
        assertEquals(3, segment.getState());
        assertSame(segment.getPoints()[0], segment.getPoint());
        // the line between: the whole line is dragged (state 2)
        assertTrue(segment.isTouchOn(group, 300, 250, true));
        assertEquals(2, segment.getState());
    }

    @Test
    public void aDraggedLineIsReportedAtItsNewPlace() {
        LineTool segment = placed(new SegmentLine(model, 2));
        long[] reported = {-1};
        segment.setListener(() -> {
            reported[0] = segment.getPoints()[0].getX();
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(segment.isTouchOn(group, 300, 250, true)); // the line: dragged whole
        segment.move(group, 400, 250); // one bar to the right
        segment.onEvenUp(group);
        assertEquals(120_000L, segment.getPoints()[0].getX()); // bar 1 -> bar 2
        assertEquals(120_000L, reported[0]);
    }

    @Test
    public void toolsAreFoundOnlyWhileEditable() {
        LineTools tools = new LineTools(model);
        LineTool segment = new SegmentLine(model, 2);
        tools.addLineTool(segment, group, 250, 300);
        assertEquals(1, segment.getState());
        assertNull(tools.getLineToolOnTouch(group, 250, 300));
        model.lineToolEditable = true;
        assertSame(segment, tools.getLineToolOnTouch(group, 250, 300));
        assertNull(tools.getLineToolOnTouch(group, 100, 100));
    }
}
