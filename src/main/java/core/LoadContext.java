package core;

/** The state of a file load in progress, handed to the model's load-time setters. */
public class LoadContext
{
}
