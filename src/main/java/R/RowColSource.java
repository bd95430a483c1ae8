package R;

/** Positions along the rows or the columns of a sheet. */
public interface RowColSource {
    long getLPosPixels(int rc, int offset);

    long getLPosTwips(int rc, int offset);

    void calcRCFromLPosPixels(long pos);

    void calcRCFromLPosTwips(long twips);
}
