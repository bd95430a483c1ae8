package core;

/** The source of a copy in the chart model's copy family (see AbstractModelObject). */
public interface CopySource
{
}
