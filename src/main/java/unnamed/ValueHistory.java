/*
 * Records integer handles for each program as fifteen parallel lists. addRow appends one entry to
 * every list, so index i in each list belongs to the same program. indexOf maps a program back to
 * that index. The lists are public and are never created here, so they must be assigned before
 * addRow runs, or it throws NullPointerException.
 */
package unnamed;

import java.util.ArrayList;

public final class ValueHistory
{
    public ArrayList intBindings;
    public ArrayList logBlockIndices;
    public ArrayList floatBlockIndices;
    public ArrayList nrBlockIndices;
    public ArrayList logBindings;
    public ArrayList texCoordLocs;
    public ArrayList nrBindings;
    public ArrayList programs;
    public ArrayList intBlockIndices;
    public ArrayList floatBindings;
    public ArrayList lutBlockIndices;
    public ArrayList lutBindings;
    public ArrayList texMatrixLocs;
    public ArrayList mvpLocs;
    public ArrayList positionLocs;

    public final void addRow(final Integer program, final Integer mvpLoc, final Integer texMatrixLoc, final Integer positionLoc, final Integer texCoordLoc, final Integer logBlockIndex, final Integer logBinding, final Integer floatBlockIndex, final Integer floatBinding, final Integer intBlockIndex, final Integer intBinding, final Integer nrBlockIndex, final Integer nrBinding) {
        // All fifteen appends must succeed; an exception partway through leaves the lists at
        // different lengths and breaks the shared indexing.
        this.programs.add(program);
        this.mvpLocs.add(mvpLoc);
        this.texMatrixLocs.add(texMatrixLoc);
        this.positionLocs.add(positionLoc);
        this.texCoordLocs.add(texCoordLoc);
        this.logBlockIndices.add(logBlockIndex);
        this.logBindings.add(logBinding);
        this.floatBlockIndices.add(floatBlockIndex);
        this.floatBindings.add(floatBinding);
        this.intBlockIndices.add(intBlockIndex);
        this.intBindings.add(intBinding);
        this.nrBlockIndices.add(nrBlockIndex);
        this.nrBindings.add(nrBinding);
        // Each row gets two new 12-element arrays filled with -1, so writing one row's slots never
        // changes another row's.
        final Integer unset = -1;
        this.lutBlockIndices.add(new Integer[] { unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset });
        this.lutBindings.add(new Integer[] { unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset });
    }

    /**
     * Finds the row of a program, -1 when it has none. The int is boxed, so
     * matching uses Integer.equals.
     */
    public final int indexOf(final int program) {
        // If a program was added more than once, the first row is returned.
        return this.programs.indexOf(program);
    }
}
