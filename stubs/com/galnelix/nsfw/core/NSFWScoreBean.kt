// Stand-in for com.galnelix.nsfw.core.NSFWScoreBean (the com.galnelix.nsfw image-safety library), which no package registry serves.
package com.galnelix.nsfw.core

/** One image's score, from 0 (safe) to 1 (not safe). */
class NSFWScoreBean(val nsfw: Float)
