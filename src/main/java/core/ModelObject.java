package core;

/** An object of a workbook model (a chart, a chart element, a view), copied through CopyContext. */
public interface ModelObject
extends CopySource
{
}
