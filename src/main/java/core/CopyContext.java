package core;

/** A copy operation as the chart model names it; CopyInfo does the work. */
public class CopyContext extends CopyInfo
{
}
