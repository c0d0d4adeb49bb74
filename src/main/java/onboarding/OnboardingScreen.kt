/*
 * Shows a three-page onboarding pager over a full-screen Lottie animation and hands control back
 * through goToMainMenu. OnboardingScreen applies the theme and system bar colors, then
 * renderContent builds the layers: the animation, a tinted column holding the pager, page dots and
 * a next button, and a skip button on top. Each page change runs an effect that picks a slice of
 * the animation from a table of progress points and plays it forward or backward.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import app.extensions.SystemUiColors
import app.resources.StringIds
import app.resources.DrawableIds
import app.ui.component.PageIndicator
import app.ui.theme.AppTheme
import app.ui.theme.ThemeColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import org.evrania.android.data.model.OnboardingPage

@Composable
fun OnboardingScreen(goToMainMenu: () -> Unit) {
    AppTheme {
        val statusBarDarkText = false
        val navigationDarkText = false
        val backgroundColor = ThemeColors.background()

        // Both system bars get the same background as the content, with both dark-text flags
        // false.
        SystemUiColors(
            backgroundColor,
            backgroundColor,
            statusBarDarkText,
            navigationDarkText
        )

        renderContent(goToMainMenu = goToMainMenu)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun renderContent(goToMainMenu: () -> Unit) {
    // Animation progress at which each page is reached (first) and left (second)
    val btn0Y = Pair(0.1f, 0.12f)
    val btn1Y = Pair(0.34f, 0.34f)
    val btn2Y = Pair(0.56f, 0.67f)

    // Indexed by page number, so it needs one pair per pager page, three to match pageCount and
    // numberOfDots.
    val positions = listOf(btn0Y, btn1Y, btn2Y)

    val t = stringResource(StringIds.firstPageTitle)
    val s = stringResource(StringIds.firstPageMessage)
    val t2 = stringResource(StringIds.secondPageTitle)
    val s2 = stringResource(StringIds.secondPageMessage)
    val t3 = stringResource(StringIds.thirdPageTitle)
    val s3 = stringResource(StringIds.thirdPageMessage)

    // The page the animation last moved to; it is read and written only inside the LaunchedEffect
    // below, so each new clip starts from the last page's pair.
    val previousPage = remember { mutableStateOf(0) }
    // The first clip plays once from the start of the file up to page 0's arrival point, 0.1.
    val clipSpecStart = remember { mutableStateOf(LottieClipSpec.Progress(0f, positions.first().first)) }
    // Forward speed; the effect sets -3 for backward moves and 1.3 again for forward ones.
    val speed = remember { mutableStateOf(1.3f) }

    val rawComposition =
        rememberLottieComposition(LottieCompositionSpec.Asset("sbor4.json")).value

    val animationSpeed = speed.value

    val coroutineScope = rememberCoroutineScope()
    // The count 3 must match pages, positions and the indicator's dot count.
    val pagerState = rememberPagerState(pageCount = { 3 })

    val pages = listOf(
        OnboardingPage(
            title = t,
            message = s
        ),
        OnboardingPage(
            title = t2,
            message = s2
        ),
        OnboardingPage(
            title = t3,
            message = s3
        )

    )

    // Read during composition, so after each page change the click handler and the effect see the
    // new page.
    val currentPage: Int = pagerState.currentPage

    // Children stack in order: animation at the back, the overlay column over it, the skip button
    // on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(color = ThemeColors.background())
    ) {
        LottieAnimation(
            composition = rawComposition,
            isPlaying = true,
            clipSpec = clipSpecStart.value,
            speed = animationSpeed,
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeColors.overlay())
        ) {

            // weight(1f) gives the pager all the height the bottom row leaves.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f).padding(top = 48.dp),
                verticalAlignment = Alignment.Top
            ) { page ->
                showPagerItem(
                    modifier = Modifier.weight(1f),
                    title = pages[page].title,
                    message = pages[page].message
                )
            }

            // The 44dp start padding matches the text inset in showPagerItem, so the dots line up
            // with the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 44.dp, top = 24.dp, end = 32.dp, bottom = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The offset fraction changes while the user drags, so the indicator gets movement
                // between dots, not just the settled page.
                PageIndicator(
                    dotRadius = 8.dp,
                    numberOfDots = 3,
                    currentPage = pagerState.currentPage,
                    pageOffset = pagerState.currentPageOffsetFraction
                )

                // On the last page, index 2, the button leaves onboarding; otherwise it scrolls
                // one page ahead, and that page change starts the effect below.
                FloatingActionButton(
                    onClick = {
                        if (currentPage == 2) goToMainMenu()
                        else coroutineScope.launch {
                            pagerState.animateScrollToPage(currentPage + 1)
                        }
                    },
                    modifier = Modifier.size(66.dp),
                    shape = CircleShape,
                    containerColor = ThemeColors.button()
                ) {
                    Icon(painterResource(DrawableIds.onboardingImage), contentDescription = null, tint = ThemeColors.iconTint())
                }
            }

            // Keyed on the pager's page, so the effect restarts on each page change, from a swipe
            // or the button.
            LaunchedEffect(pagerState.currentPage) {
                val previousLottieProgress = positions[previousPage.value]
                val currentLottieProgress = positions[currentPage]

                when {
                    // At startup both are 0, so the first 0 to 0.1 clip is left as it is.
                    currentPage == 0 && previousPage.value == 0 -> {}

                    // Page 0 to 1, for example, gives the clip 0.12 to 0.34 at speed 1.3.
                    currentPage > previousPage.value -> {
                        clipSpecStart.value = LottieClipSpec.Progress(
                            previousLottieProgress.second,
                            currentLottieProgress.first
                        )
                        speed.value = 1.3f
                        // Saved after the clip is chosen, so the next change starts from this
                        // page's pair.
                        previousPage.value = currentPage
                    }

                    else -> {
                        // Plays the clip backwards when returning to an earlier page
                        clipSpecStart.value = LottieClipSpec.Progress(
                            currentLottieProgress.first,
                            previousLottieProgress.second
                        )
                        // Page 2 to 1, for example, gives the clip 0.34 to 0.67 at -3, so it runs
                        // from 0.67 down to 0.34 at more than twice the forward speed.
                        speed.value = -3f
                        previousPage.value = currentPage
                    }
                }
            }
        }

        // Leaves onboarding from any page without moving the pager.
        TextButton(
            onClick = goToMainMenu,
            modifier = Modifier
                .padding(end = 24.dp)
                .align(Alignment.TopEnd)
        ) {
            Text(text = stringResource(StringIds.onboardingButtonLabel), color = ThemeColors.textButtonColor())
        }
    }
}

/**
 * Stacks one page's title above its message, both inset 44dp from the start; only the message has
 * a 24dp end inset.
 */
@Composable
private fun showPagerItem(
    modifier: Modifier,
    title: String,
    message: String,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            modifier = Modifier.padding(start = 44.dp, end = 0.dp, top = 12.dp),
            text = title,
            color = ThemeColors.text(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
        )
        Text(
            modifier = Modifier.padding(start = 44.dp, end = 24.dp, top = 12.dp),
            text = message,
            color = ThemeColors.text(),
            fontSize = 14.sp,
            lineHeight = 14.sp,
        )
    }
}
